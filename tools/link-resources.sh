#!/usr/bin/env bash
# Builds what Gradle's Android plugin would, without the Android SDK: unpacks each AAR that the
# pom copied to target/aar-files, puts its classes.jar's classes into target/classes (on the
# compile and test class path), then Debian's aapt2 compiles src/main/res, the stubs' res and
# every AAR's res, links them against framework-res.apk (API 29) into R.java (the app's package
# and every library package) and target/resources.ap_, and writes the config that tells
# Robolectric where that apk and the manifest are.
set -euo pipefail
cd "$(dirname "$0")/.."
out=$(realpath -m "${1:-target}")
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$out/res-flat" "$out/generated-sources/r"
mkdir -p "$out/res-flat" "$out/generated-sources/r" "$out/test-classes/com/android/tools"

for file in "$out"/aar-files/*.aar; do
  aar="$out/aar/$(basename "$file" .aar)"
  if [ ! -d "$aar" ]; then
    mkdir -p "$aar" "$out/classes"
    (cd "$aar" && jar xf "$file")
    if [ -f "$aar/classes.jar" ]; then (cd "$out/classes" && jar xf "$aar/classes.jar"); fi
  fi
done
[ ! -d "$out/classes/META-INF" ] || find "$out/classes/META-INF" -type f ! -name "*.kotlin_module" -delete

overlays=()
packages=()
compile() { # name res-dir
  if [ -d "$2" ] && [ -n "$(ls -A "$2")" ]; then
    aapt2 compile --dir "$2" -o "$out/res-flat/$1.zip"
    overlays+=(-R "$out/res-flat/$1.zip")
  fi
}
for aar in "$out"/aar/*/; do
  name=$(basename "$aar")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  if [ -n "$package" ] && [ -s "$aar/R.txt" ]; then packages+=("$package"); fi
  compile "$name" "$aar/res"
done
compile stubs stubs/res
packages+=(com.stx.xhb.xbanner)
compile app src/main/res

aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  --no-version-vectors --java "$out/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -o "$out/resources.ap_" "${overlays[@]}"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.selrevik.video.ifun
PROPS
