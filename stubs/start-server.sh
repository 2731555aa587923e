#!/usr/bin/env bash
# Starts the stand-in deployment server (build first with: mvn -B package) on 127.0.0.1:5555 with
# the home stubs/server. Options are passed on: -port <n>, -home <dir>,
# -httpsPort <n> -keystore <file.p12> -storepass <password>.
# A connection whose request has not arrived within 5 seconds (for example TLS sent to the http
# port) is closed.
here=$(cd "$(dirname "$0")/.." && pwd)
exec java -Dsun.net.httpserver.maxReqTime=5 -cp "$here/target/classes" standin.DeploymentServer -home "$here/stubs/server" "$@"
