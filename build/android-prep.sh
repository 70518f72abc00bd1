#!/usr/bin/env bash
# Android steps that Maven has no plugin for here (run by the build in generate-sources):
#  1. copies src/main/java less build/excluded-sources.txt into target/main-src (what is compiled);
#  2. unpacks each AAR that target/aar holds: classes.jar and libs/*.jar into target/classes, res/ for aapt;
#  3. runs Debian's aapt over the app's res/ and the AARs' res/: R classes for every package
#     the code names, and target/resources.ap_ for Robolectric;
#  4. writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/main-src"
mkdir -p "$T/main-src" "$T/classes" "$T/aar-unpacked" "$T/generated-sources/r"
cp -r src/main/java/. "$T/main-src/"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' build/excluded-sources.txt | while read -r f; do
  [ -n "$f" ] && rm -f "$T/main-src/$f"
done

packages=(com.lorlanex.android.tiku com.lorlanex.android.account com.zaltenex.edu
  com.zaltenex.newclass.mall com.zaltenex.newclass.order com.lorlanex.android.playercontroller)
res=(-S src/main/res)
for aar in "$T"/aar/*.aar; do
  [ -e "$aar" ] || continue
  d="$T/aar-unpacked/$(basename "$aar" .aar)"
  if [ ! -d "$d" ]; then
    unzip -q -o "$aar" -d "$d"
    # aapt v1 reads no android:lStar (not in the API 29 framework-res)
    { grep -rl 'android:lStar' "$d/res" 2>/dev/null || true; } | xargs -r sed -i '/android:lStar/d'
  fi
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || true
  done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" -I "$FRAMEWORK" \
  --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.android.tiku.senioreconomist
PROPS
