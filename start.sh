#!/usr/bin/env bash
# Builds the service and starts it on port 8081 (MariaDB and Redis must be running).
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q package -DskipTests
exec java -jar target/plus.jar
