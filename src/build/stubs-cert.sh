#!/usr/bin/env bash
# Makes the stand-in server's certificate for every name in stubs/hosts: <build dir>/stubs.p12 (password changeit).
# The tests' JVM trusts it (javax.net.ssl.trustStore) and the server serves it.  stubs-cert.sh <build dir> <hosts file>
set -euo pipefail
out=$1 hosts=$2 ks=$1/stubs.p12
[ -f "$ks" ] && [ "$ks" -nt "$hosts" ] && exit 0
san=$(grep -v '^#' "$hosts" | awk '{for (i = 2; i <= NF; i++) print "dns:" $i}' | sort -u | paste -sd,)
rm -f "$ks"; mkdir -p "$out"
keytool -genkeypair -keystore "$ks" -storetype PKCS12 -storepass changeit -keypass changeit -alias stubs \
  -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stubs -ext "SAN=$san,ip:127.0.0.1" 2>/dev/null
