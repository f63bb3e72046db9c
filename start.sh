#!/usr/bin/env bash
# Start the app: the stand-in backend (stubs/server) on 127.0.0.1:$PORT, then the app from
# LaunchActivity in its host, Robolectric (AppStart); prints the texts of the screen it lands on
# and saves it as start.png.
set -euo pipefail
cd "$(dirname "$0")"
port=${PORT:-8080}
java stubs/server/StubServer.java "$port" stubs/server/data &
server=$!
trap 'kill $server 2>/dev/null' EXIT
base=http://127.0.0.1:$port/
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  -Ddqty.api.base="$base" -Ddqty.wechat.base="${base}wechat/" -Ddqty.bot.base="${base}bot/" \
  -Ddqty.start.png="$PWD/start.png"
