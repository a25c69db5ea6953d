#!/bin/bash
# Starts the app under Robolectric against the backend stand-in fed start/data.json (see README):
#   bash start/run.sh [person id] [tab]      e.g.  bash start/run.sh client1 more
# It prints the bottom tabs and the texts on the screen, and writes target/start/screen.png where
# Robolectric ships its native graphics library (Linux x86_64, macOS, Windows).
cd "$(dirname "$0")/.."
graphics=LEGACY
case "$(uname -s)/$(uname -m)" in
  Linux/x86_64|Darwin/*|MINGW*|MSYS*) graphics=NATIVE ;;
esac
mvn -B -o -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.data=start/data.json -Dstart.person="${1:-}" -Dstart.tab="${2:-}" \
  -Drobolectric.graphicsMode=$graphics
