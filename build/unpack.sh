#!/bin/bash
# Usage: build/unpack.sh [r]   (r: only make the R classes again)
# Unpacks the AAR dependencies Maven copied into target/aars (compile) and target/aars-test (test):
# their classes.jar and libs/*.jar go into target/classes (target/test-classes), and Debian's aapt
# makes the R classes for the app and every library package from src/main/res and each AAR's res.
set -e
cd "$(dirname "$0")/.."
T=target
[ "$1" = r ] || rm -rf $T/aar-x
rm -rf $T/generated-sources/r
mkdir -p $T/classes $T/test-classes $T/aar-x $T/generated-sources/r
unpack() { # $1 aar, $2 destination of classes
  local d=$T/aar-x/$(basename "$1" .aar)
  mkdir -p "$d" && unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -x "META-INF/*" -d "$2" 2>/dev/null || [ $? -eq 11 ]
  done
}
if [ "$1" != r ]; then
for a in $T/aars/*.aar; do unpack "$a" $T/classes; done
for a in $T/aars-test/*.aar; do [ -f "$a" ] && unpack "$a" $T/test-classes; done
fi
# the libraries' own R classes are made anew below
find $T/classes $T/test-classes \( -name 'R.class' -o -name 'R$*.class' \) -delete
RES=(-S src/main/res) PKGS=com.elrira.library:com.elrira.custservicemodule:com.uuzuche.lib_zxing:com.chad.library
for d in $T/aar-x/*; do
  case "$d" in *test*|*espresso*|*monitor*) continue;; esac
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS="$PKGS:$p"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$PKGS" \
  -J $T/generated-sources/r -F $T/resources.ap_
# Robolectric finds the app's manifest and resources through this file
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.elrira.yuwen.teacher
P
