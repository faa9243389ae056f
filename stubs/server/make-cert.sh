#!/usr/bin/env bash
# Stand-in replacement for the app's backend: writes the hosts file, key store and trust store for the replacement server.
# Usage: make-cert.sh <outdir>   (writes <outdir>/hosts, keystore.p12, truststore.p12, stubs.pem; password changeit)
# The hosts are the URLs in java/stubs/server/Hosts.java. Nothing is redone while that list is unchanged.
set -euo pipefail
out="${1:?usage: make-cert.sh <outdir>}"
here="$(cd "$(dirname "$0")" && pwd)"
pw=changeit
mkdir -p "$out"
urls="$(grep -oE '"https?://[a-z0-9.-]+' "$here/java/stubs/server/Hosts.java" | tr -d '"' | sort -u)"
list="$urls
host $(hostname)"
if [ -f "$out/hosts.list" ] && [ "$(cat "$out/hosts.list")" = "$list" ] \
   && [ -f "$out/keystore.p12" ] && [ -f "$out/truststore.p12" ] && [ -f "$out/hosts" ]; then
  exit 0
fi
all="$(sed -E 's#^https?://##' <<<"$urls" | sort -u)"
tls="$(grep '^https://' <<<"$urls" | sed 's#^https://##' | sort -u)"
{
  echo "127.0.0.1 localhost"
  echo "127.0.0.1 $(hostname)"
  for h in $all; do echo "127.0.0.1 $h"; done
} > "$out/hosts"
san="$(for h in $tls; do printf 'dns:%s,' "$h"; done)"
rm -f "$out/keystore.p12" "$out/truststore.p12" "$out/stubs.pem"
keytool -genkeypair -alias stubs -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=$(head -n1 <<<"$tls")" \
  -ext "SAN=${san%,}" -keystore "$out/keystore.p12" -storetype PKCS12 -storepass "$pw" -keypass "$pw" 2>/dev/null
keytool -exportcert -rfc -alias stubs -keystore "$out/keystore.p12" -storetype PKCS12 -storepass "$pw" -file "$out/stubs.pem" 2>/dev/null
keytool -importcert -noprompt -alias stubs -file "$out/stubs.pem" -keystore "$out/truststore.p12" -storetype PKCS12 -storepass "$pw" 2>/dev/null
printf '%s\n' "$list" > "$out/hosts.list"
echo "make-cert.sh: wrote $out (hosts, keystore.p12, truststore.p12, stubs.pem)"
