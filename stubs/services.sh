# Starts what the service needs beside MariaDB and Redis, for test.sh and start.sh (sourced).
# Each process started here is stopped when the calling script exits.

PIDS=()
trap 'for p in "${PIDS[@]:-}"; do [ -n "$p" ] && kill "$p" 2>/dev/null; done' EXIT

wait_for() { # url pid name [curl flags]: until the url answers (with -f: answers 2xx)
    for i in $(seq 1 120); do
        curl -s ${4:-} -o /dev/null "$1" && return 0
        kill -0 "$2" 2>/dev/null || { echo "$3 failed to start" >&2; return 1; }
        sleep 1
    done
    echo "$3 did not answer in time" >&2; return 1
}

# start_solr PORT JDBC_URL: a real Solr node (stubs/solr) over a fresh copy of src/main/solr
start_solr() {
    mvn -B -q -f stubs/solr/pom.xml compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
    local home; home=$(mktemp -d)/solr
    cp -r src/main/solr "$home"
    java -Djdbc.url="$2" -cp "stubs/solr/target/classes:$(cat stubs/solr/target/classpath.txt)" \
        SolrLauncher "$home" "$1" > "$(dirname "$home")/solr.log" 2>&1 &
    PIDS+=($!)
    wait_for "http://127.0.0.1:$1/solr/tutorial/select?q=*:*" $! "Solr" -f || { cat "$(dirname "$home")/solr.log" >&2; return 1; }
    # the fresh index starts from what the database holds
    curl -s -o /dev/null "http://127.0.0.1:$1/solr/tutorial/dataimport?command=full-import&clean=true&commit=true"
}

# start_upload PORT: the image-host stand-in (stubs/upload)
start_upload() {
    java stubs/upload/UploadServer.java "$1" "$(mktemp -d)" > /dev/null 2>&1 &
    PIDS+=($!)
    wait_for "http://127.0.0.1:$1/upload" $! "upload stand-in"
}
