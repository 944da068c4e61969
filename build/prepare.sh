#!/usr/bin/env bash
# Runs in generate-sources: unpacks the AARs, makes R with aapt, copies the sources the build compiles
# (src/main/java minus build/left-out.txt), and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar-x $T/classes $T/aar-classes $T/generated-sources/r $T/test-classes/com/android/tools

res_dirs=() pkgs=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  if [ ! -f "$dir/AndroidManifest.xml" ] || [ "$aar" -nt "$dir/AndroidManifest.xml" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
      for out in $T/classes $T/aar-classes; do
        unzip -q -o "$dir/classes.jar" -d $out || [ $? = 11 ]  # 11: an empty classes.jar
      done
    fi
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_dirs+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
# the own packages and the stand-ins' packages that read the same R
pkgs+=(com.cyrozo.ixrodex com.torrito.libmeridian com.arubanetworks.meridian)
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^$' | sort -u | paste -sd:)

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_

# the sources the build compiles: everything but the left-out list
rm -rf $T/app-src && cp -rp src/main/java $T/app-src
awk '!/^[[:space:]]*#/ && NF {print $1}' build/left-out.txt | (cd $T/app-src && xargs -r rm -f)

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.ixrodex.aws
PROPS
