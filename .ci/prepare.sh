#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AndroidX, Volley and Picasso AARs into
# target/classes, makes R for the app and each library with Debian's aapt, and makes the TLS
# certificate and truststore of the store's stand-in server (stubs/server).
set -euo pipefail
fw=$1; t=target; rm -rf $t/aar-x $t/generated-sources/r; mkdir -p $t/aar-x $t/classes $t/generated-sources/r $t/tmp
res=(); pkgs=()
for a in $t/aars/*.aar; do
  d=$t/aar-x/$(basename "$a" .aar); unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes -x 'META-INF/*' 2>/dev/null
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes -x 'META-INF/*'; done
  if [ -d "$d/res" ]; then
    find "$d/res" -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
  fi
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
mkdir -p $t/test-classes
for a in $t/test-aars/*.aar; do unzip -p "$a" classes.jar > $t/tmp/c.jar && unzip -qo $t/tmp/c.jar -d $t/test-classes -x 'META-INF/*'; done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$fw" -S src/main/res "${res[@]}" \
  -J $t/generated-sources/r --extra-packages "$extra" -F $t/resources.ap_
if [ ! -f $t/truststore.p12 ]; then
  keytool -genkeypair -keystore $t/server.p12 -storepass changeit -alias store -keyalg RSA -validity 3650 \
    -dname CN=store.example -ext SAN=dns:store.example,dns:store-backend.example,dns:api.readers.example,dns:magazine-store.example,dns:covers.example 2>/dev/null
  keytool -exportcert -keystore $t/server.p12 -storepass changeit -alias store -file $t/server.cer 2>/dev/null
  keytool -importcert -noprompt -keystore $t/truststore.p12 -storepass changeit -alias store -file $t/server.cer 2>/dev/null
fi
