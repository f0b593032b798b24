#!/usr/bin/env bash
# Builds the service and runs all tests against the local MariaDB (database plus_test) and Redis
# (database 1), with a Solr node on port 8984 and the image-host stand-in on 8091 brought up for them.
set -euo pipefail
cd "$(dirname "$0")"
. stubs/services.sh
start_solr 8984 jdbc:mariadb://127.0.0.1:3306/plus_test
start_upload 8091
mvn -B test
