#!/bin/bash
# Builds the program and runs its tests against a fresh test database and the stand-in servers (standins.sh),
# under Xvfb when there is no display.
# Environment: MLINK_DB (test database, default mlink_test), MLINK_NET (see standins.sh). Arguments go to mvn.
set -euo pipefail
cd "$(dirname "$0")/.."
db=${MLINK_DB:-mlink_test}
bash scripts/db.sh "$db" fresh
RUN=$PWD/target/test-run
source scripts/standins.sh
pids=()
trap 'kill "${STANDIN_PIDS[@]}" "${pids[@]}" 2>/dev/null || true' EXIT
standins_start
if [ -z "${DISPLAY:-}" ]; then
  n=97; while [ -e "/tmp/.X$n-lock" ] || [ -e "/tmp/.X11-unix/X$n" ]; do n=$((n+1)); done
  Xvfb ":$n" -screen 0 1280x900x24 -nolisten tcp >/dev/null 2>&1 & pids+=($!)
  export DISPLAY=":$n"
fi
export MLINK_CHROME_HEADLESS=1  # read by scripts/chromium-standin.sh
mvn -B test "-Dtest.db=$db" "-Dstandin.jvm=$STANDIN_JVM" "$@"
