#!/usr/bin/env bash
# Builds the service and starts it on port 8081 with a Solr node on 8983 and the image-host stand-in on 8090 (MariaDB and Redis must be running).
set -euo pipefail
cd "$(dirname "$0")"
. stubs/services.sh
mvn -B -q package -DskipTests
start_solr 8983 jdbc:mariadb://127.0.0.1:3306/plus
start_upload 8090
java -jar target/plus.jar
