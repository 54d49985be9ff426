# Stand-in servers (stubs/servers) on loopback, for scripts/start.sh and scripts/test.sh (sourced, not run).
# Needs RUN (a folder for their logs, the hosts file and tls/). MLINK_NET (default 127.0.0) gives the first three
# parts of the loopback addresses they bind, so that two checkouts on one machine can each run their own.
# standins_start starts each stand-in of the table (unless its address and port are already served), makes the
# loopback TLS files once (a stand-in CA, a server certificate naming every "tls" host, and a truststore: the
# JDK's cacerts plus that CA), and writes the hosts file. It sets STANDIN_PIDS (what it started) and STANDIN_JVM
# (the JVM options that point the program at the stand-ins). standin_tools puts the stand-in programs (stubs/tools)
# where the program runs them.
NET=${MLINK_NET:-127.0.0}
# script             address port  tls  host names the program calls (mapped to the address)
STANDINS="
vendor_api.py        1       8080  -    api.vendor.example api.login-server.example api.mallhub.example api.shop-sync.example api.joblog-service.example
update_server.py     1       18080 -
update_server.py     1       80    -    repo.example repo-internal.example
web.py               2       80    -    notice.vendor.example
web.py               2       443   tls  apis.naver.com openapi.naver.com
lotteon.py           3       443   tls  openapi.lotteon.com onpick-api.lotteon.com
mall_login.py        4       443   tls  scm.smelchi.com
coupang.py           5       443   tls  api-gateway.coupang.com
logistics.py         6       443   tls  ebizapi.hanjin.com api.chunil.co.kr api.kdexp.com api.lotteglogis.com naveropenapi.apigw.ntruss.com trace-api-dev.sweettracker.net r.sabangnet.co.kr oapi.ecount.com alimtalk-api.bizmsg.kr
ftp_server.py        6       2121  -    main-server.example
elevenst.py          9       80    -    api.11st.co.kr
naver_sell.py        10      443   tls  nid.naver.com sell.smartstore.naver.com
smtp.py              11      587   tls  smtp.gmail.com
ownerclan.py         12      443   tls  auth.ownerclan.com api.ownerclan.com
cloudinary.py        13      443   tls  api.cloudinary.com res.cloudinary.com
cloudinary.py        13      80    -
gsshop_seller.py     14      443   tls  withgs.gsshop.com
"
STANDIN_PIDS=()

standin_port_open() { (exec 3<>"/dev/tcp/$1/$2") 2>/dev/null; }

standin_tls() {  # host names of the "tls" rows -> $RUN/tls/{ca,server}.{pem,key}, trust.p12
  local tls=$RUN/tls hosts
  hosts=$(echo "$STANDINS" | awk '$4 == "tls" { for (i = 5; i <= NF; i++) print $i }' | sort -u | tr '\n' ' ')
  mkdir -p "$tls"
  if [ ! -s "$tls/ca.pem" ]; then
    openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj "/CN=MLink stand-in CA" \
      -keyout "$tls/ca.key" -out "$tls/ca.pem" 2>/dev/null
  fi
  if [ -n "$hosts" ] && [ "$(cat "$tls/hosts" 2>/dev/null)" != "$hosts" ]; then
    local san; san=$(for h in $hosts; do printf 'DNS:%s,' "$h"; done)
    openssl req -newkey rsa:2048 -nodes -subj "/CN=${hosts%% *}" -keyout "$tls/server.key" -out "$tls/server.csr" 2>/dev/null
    printf 'subjectAltName=%s\nextendedKeyUsage=serverAuth\n' "${san%,}" >"$tls/ext.cnf"
    openssl x509 -req -in "$tls/server.csr" -CA "$tls/ca.pem" -CAkey "$tls/ca.key" -CAcreateserial -days 3650 \
      -extfile "$tls/ext.cnf" -out "$tls/server.pem" 2>/dev/null
    echo "$hosts" >"$tls/hosts"
  fi
  if [ ! -s "$tls/trust.p12" ]; then
    local cacerts; cacerts=$(dirname "$(readlink -f "$(command -v java)")")/../lib/security/cacerts
    keytool -importkeystore -noprompt -srckeystore "$cacerts" -srcstorepass changeit \
      -destkeystore "$tls/trust.p12" -deststoretype pkcs12 -deststorepass changeit >/dev/null 2>&1
    keytool -importcert -noprompt -alias mlink-standin-ca -file "$tls/ca.pem" \
      -keystore "$tls/trust.p12" -storepass changeit >/dev/null 2>&1
  fi
}

standin_prop() {  # a setting of mlink.properties, ${user.home} resolved
  sed -n "s/^$1=//p" 002_mlink/src/main/resources/mlink.properties | sed "s|\${user.home}|$HOME|"
}

standin_tools() {  # the image text tool (copied atomically) into the folders the program runs it from:
  # Product.imageChangePath (상품수정, 토스쇼핑) and YDwmsData/thumbnail (ShopCommon.getImgPathLocalThumnail, the uploads)
  local app dir; app=$(standin_prop app.path)
  for dir in "$app/$(standin_prop Product.imageChangePath)" "$app/YDwmsData/thumbnail"; do
    mkdir -p "$dir" && install -m 755 stubs/tools/imgconvert.py "$dir/.imgconvert.$$" \
      && mv -f "$dir/.imgconvert.$$" "$dir/$(standin_prop Product.imageChangeFile)"
  done
}

standins_start() {
  mkdir -p "$RUN"
  standin_tools
  standin_tls
  local script n port tls hosts addr
  {
    echo "127.0.0.1 localhost $(hostname)"
    echo "$STANDINS" | while read -r script n port tls hosts; do
      if [ -n "$hosts" ]; then echo "$NET.$n $hosts"; fi
    done
  } >"$RUN/hosts"
  while read -r script n port tls hosts; do
    [ -n "$script" ] || continue
    addr=$NET.$n
    standin_port_open "$addr" "$port" && continue
    if [ "$tls" = tls ]; then
      python3 "stubs/servers/$script" "$addr" "$port" "$RUN/tls/server.pem" "$RUN/tls/server.key" >>"$RUN/${script%.py}.log" 2>&1 &
    else
      python3 "stubs/servers/$script" "$addr" "$port" >>"$RUN/${script%.py}.log" 2>&1 &
    fi
    STANDIN_PIDS+=($!)
    for _ in $(seq 1 50); do standin_port_open "$addr" "$port" && break; sleep 0.1; done
  done <<<"$STANDINS"
  STANDIN_JVM="-Djdk.net.hosts.file=$RUN/hosts -Djavax.net.ssl.trustStore=$RUN/tls/trust.p12"
  STANDIN_JVM+=" -Djavax.net.ssl.trustStorePassword=changeit -Dhttp.update.baseurl=http://$NET.1:18080/update"
  STANDIN_JVM+=" -Dmlink.chrome.binary=$PWD/scripts/chromium-standin.sh"
  export MLINK_STANDIN_HOSTS=$RUN/hosts  # read by scripts/chromium-standin.sh
  STANDIN_JVM+=" -Dftp.host=$NET.6"
}
