#!/bin/bash
# Starts the program: builds the plug-in when it is missing or older than the sources, makes sure MariaDB
# runs and holds the schema, starts the stand-in servers (stubs/servers) on loopback, writes the Equinox
# configuration (target/run/configuration/config.ini) from the bundles Maven resolves, and launches
# org.eclipse.equinox.launcher.Main with the application com.qualevex.mlink.tot.application, under Xvfb
# when there is no DISPLAY. Arguments are passed on to the launcher.
# Environment: MLINK_DB (database, default mlink), MLINK_NET (stand-ins' loopback net, see standins.sh),
# JAVA_OPTS (more JVM options).
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD
RUN=$ROOT/target/run
DB=${MLINK_DB:-mlink}
MVN="mvn -q -B -Dstyle.color=never"

# system packages the workbench needs (installed once when absent)
need=()
[ -n "${DISPLAY:-}" ] || command -v Xvfb >/dev/null || need+=(xvfb)
ldconfig -p | grep -q 'libgtk-3\.so\.0' || need+=(libgtk-3-0)
ldconfig -p | grep -q 'libwebkit2gtk-4\.[01]\.so' || need+=(libwebkit2gtk-4.1-0)  # SWT Browser (통계정보, home tab)
fc-list :lang=ko 2>/dev/null | grep -q . || need+=(fonts-nanum)  # the screens are in Korean
command -v chromium >/dev/null && command -v chromedriver >/dev/null || need+=(chromium chromium-driver)  # Selenium sign-ins
[ -d /usr/lib/python3/dist-packages/pyftpdlib ] || need+=(python3-pyftpdlib)  # the FTP stand-in
[ -d /usr/lib/python3/dist-packages/aiosmtpd ] || need+=(python3-aiosmtpd)  # the SMTP stand-in
[ "$(tesseract --list-langs 2>/dev/null | grep -cx 'eng\|kor')" = 2 ] || need+=(tesseract-ocr tesseract-ocr-eng tesseract-ocr-kor)  # the image text tool's stand-in
[ -d /usr/lib/python3/dist-packages/PIL ] || need+=(python3-pil)  # (stubs/tools/imgconvert.py)
if [ ${#need[@]} -gt 0 ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${need[@]}" >/dev/null
fi

# 1. the plug-in: target/com.qualevex.mlink.tot-<version>.jar (classes, plugin.xml, icons, lib/*.jar)
jar=$(ls target/com.qualevex.mlink.tot-*.jar 2>/dev/null | head -1 || true)
if [ -z "$jar" ] || [ -n "$(find pom.xml 001_mlink/src/main 002_mlink/src/main 003_yellim/src/main stubs/src -newer "$jar" -print -quit)" ]; then
  echo "start: building the plug-in (mvn package)..."
  $MVN package -DskipTests
  jar=$(ls target/com.qualevex.mlink.tot-*.jar | head -1)
fi

# 2. the Eclipse bundles it runs on (scripts/rcp-runtime.pom.xml), and the configuration
mkdir -p "$RUN"
if [ ! -s "$RUN/bundles.txt" ] || [ scripts/rcp-runtime.pom.xml -nt "$RUN/bundles.txt" ]; then
  $MVN -f scripts/rcp-runtime.pom.xml dependency:build-classpath -Dmdep.outputFile="$RUN/bundles.txt"
fi
launcher=$(python3 scripts/launch-config.py "$RUN/bundles.txt" "$jar" "$RUN")

# 3. the database
bash scripts/db.sh "$DB"

# 4. stand-in servers on loopback (scripts/standins.sh), stopped again when the program ends
source scripts/standins.sh
started=()
cleanup() {
  for p in "${STANDIN_PIDS[@]}" "${started[@]}"; do kill "$p" 2>/dev/null || true; done
}
trap cleanup EXIT
trap 'exit 130' INT TERM
standins_start

# 5. display
if [ -z "${DISPLAY:-}" ]; then
  n=91; while [ -e "/tmp/.X$n-lock" ] || [ -e "/tmp/.X11-unix/X$n" ]; do n=$((n+1)); done
  Xvfb ":$n" -screen 0 1280x900x24 -nolisten tcp >"$RUN/xvfb.log" 2>&1 &
  started+=($!)
  export DISPLAY=":$n"
  for _ in $(seq 1 50); do [ -e "/tmp/.X11-unix/X$n" ] && break; sleep 0.1; done
  echo "start: no DISPLAY, running under Xvfb on $DISPLAY"
fi
export GDK_BACKEND=x11

# 6. the program
java -Xmx2g -Dfile.encoding=UTF-8 \
  $STANDIN_JVM \
  -Dp2.httpRule=allow \
  "-Djdbc.url=jdbc:mariadb://127.0.0.1:3306/$DB?user=root&password=" \
  ${JAVA_OPTS:-} \
  -cp "$launcher" org.eclipse.equinox.launcher.Main \
  -configuration "file:$RUN/configuration/" -consoleLog "$@"
