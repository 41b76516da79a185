#!/usr/bin/env bash
# Resource step of the build (generate-sources): puts the unpacked AARs' classes on the class path,
# runs aapt over src/main/res and the AARs' res into R.java and a resource package, and tells
# Robolectric where they are.  Usage: aapt.sh TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
target=$1; framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res=(-S "$base/src/main/res"); packages=()
for file in "$target"/aar/*.aar; do
  aar=${file%.aar}; unzip -qo "$file" -d "$aar"
  dest="$target/classes"
  case "$aar" in */androidx.test*) dest="$target/test-classes";; esac
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$dest"
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && [ "$dest" = "$target/classes" ]; then
    res+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.zenritia.lemonmarket
PROPS
