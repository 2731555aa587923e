#!/usr/bin/env bash
# Starts the deployer command line client with every argument passed on; the exit status is
# MainClass's (0 success, 4 warning, 8 error). Build first with: mvn -B package
here=$(cd "$(dirname "$0")/.." && pwd)
export IS_DIR="${IS_DIR:-$here/stubs/server}"
exec java -cp "$here/target/classes:$here/target/lib/*" com.wm.deployer.CLI.MainClass "$@"
