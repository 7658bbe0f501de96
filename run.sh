#!/usr/bin/env bash
# The start command: builds the app, boots it under Robolectric as the launcher does, plays the
# actions (one a line, from the file given or from standard input) and prints what a person would
# see after each. See README.md for the actions.
set -euo pipefail
cd "$(dirname "$0")"
actions=$(mktemp)
if [ $# -ge 1 ]; then cp "$1" "$actions"; else cat > "$actions"; fi
mvn -B -q test -Dtest=AppRunner -Dsurefire.failIfNoSpecifiedTests=false -Dactions="$actions" || true
cat target/surefire-reports/com.example.chatgpt.AppRunner-output.txt
