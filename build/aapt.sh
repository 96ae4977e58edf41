#!/usr/bin/env bash
# Makes R and the resource apk with Debian's aapt, from src/main/res and the AARs that Maven copied to target/aar,
# and puts each AAR's classes on the class path (target/classes).
set -euo pipefail
cd "$(dirname "$0")/.."
framework=/usr/share/android-framework-res/framework-res.apk
res_args=(-S src/main/res)
packages=()
mkdir -p target/classes target/generated-sources/r
for file in target/aar/*.aar; do
  aar=${file%.aar}
  rm -rf "$aar" && unzip -qo "$file" -d "$aar"
  if [ -f "$aar/classes.jar" ]; then
    unzip -qo "$aar/classes.jar" -d target/classes
  fi
  if [ -d "$aar/res" ]; then
    # This aapt rejects <id name="x"/> in values: write it as <item type="id" name="x"/>.
    find "$aar/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$aar/res")
  fi
  if [ -s "$aar/R.txt" ]; then
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done
# The AARs that only the tests use (Robolectric's) go to target/aar-test/classes, which surefire adds.
mkdir -p target/aar-test/classes
for file in target/aar-test/*.aar; do
  unzip -p "$file" classes.jar > target/aar-test/classes.jar && unzip -qo target/aar-test/classes.jar -d target/aar-test/classes
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -I "$framework" \
  -J target/generated-sources/r ${extra:+--extra-packages "$extra"} \
  -F target/resources.ap_
