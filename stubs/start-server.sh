#!/usr/bin/env bash
# Starts the stand-in deployment server (build first with: mvn -B package) on 127.0.0.1:5555 with
# the home stubs/server. Options are passed on: -port <n>, -home <dir>,
# -httpsPort <n> -keystore <file.p12> -storepass <password>.
here=$(cd "$(dirname "$0")/.." && pwd)
exec java -cp "$here/target/classes" standin.DeploymentServer -home "$here/stubs/server" "$@"
