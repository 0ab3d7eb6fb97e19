#!/usr/bin/env bash
# Starts the program under Robolectric and prints what started.
set -euo pipefail
cd "$(dirname "$0")/.."
. scripts/tools.sh
mvn -B test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false "$@"
