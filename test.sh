#!/usr/bin/env bash
# Builds the service and runs all tests against the local MariaDB and Redis.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B test
