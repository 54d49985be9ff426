#!/bin/sh
# The Chrome the program drives through Selenium on this machine (the program's setting mlink.chrome.binary,
# which scripts/standins.sh points here): Debian's chromium, with the host names of the stand-in hosts file
# (MLINK_STANDIN_HOSTS, written by standins.sh) resolved to their loopback addresses, the stand-ins' server
# certificate (tls/server.pem beside that file) accepted by its key, and the flags Chrome needs as root in a
# container. Other arguments come from chromedriver. With MLINK_CHROME_HEADLESS set (scripts/test.sh) it runs
# headless: the tests' Xvfb has no window manager, under which Chrome cannot maximize its window.
hosts=${MLINK_STANDIN_HOSTS:-}
set --  --no-sandbox --disable-dev-shm-usage --no-first-run --no-default-browser-check "$@"
[ -n "${MLINK_CHROME_HEADLESS:-}" ] && set -- --headless=new "$@"
if [ -r "$hosts" ]; then
  rules=$(awk '$2 != "localhost" { for (i = 2; i <= NF; i++) printf "MAP %s %s,", $i, $1 }' "$hosts")
  [ -n "$rules" ] && set -- "--host-resolver-rules=${rules%,}" "$@"
  cert=$(dirname "$hosts")/tls/server.pem
  if [ -r "$cert" ]; then
    spki=$(openssl x509 -in "$cert" -pubkey -noout | openssl pkey -pubin -outform der | openssl dgst -sha256 -binary | base64)
    set -- "--ignore-certificate-errors-spki-list=$spki" "$@"
  fi
fi
exec /usr/bin/chromium "$@"
