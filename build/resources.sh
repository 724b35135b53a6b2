#!/usr/bin/env bash
# Runs at generate-sources (pom.xml): puts the unpacked AARs' classes on the class paths, patches copies of
# their res/ for Debian's aapt, and has aapt make R, target/resources.ap_ and Robolectric's test_config.
set -euo pipefail
T=${1:-target}
mkdir -p $T/classes $T/test-libs $T/test-classes/com/android/tools $T/generated-sources/r $T/libres
res=() pkgs=()
for a in $T/aar/*.aar; do
  name=$(basename "$a" .aar) d=$T/aar/$name/
  [ -d "$d" ] || unzip -qo "$a" -d "$d"
  out=$T/classes
  case "$name" in monitor*|espresso*) out=$T/test-libs ;; esac
  for jar in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ] || continue
  rm -rf "$T/libres/$name" && cp -r "$d"res "$T/libres/$name"
  find "$T/libres/$name" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr[^>]*name="android:[^"]*"[^>]*) format="[^"]*"#\1#g' \
    -e 's#(<attr[^>]*) format="[^"]*"([^>]*name="android:[^"]*")#\1\2#g' {} +
  find "$T/libres/$name" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res+=(-S "$T/libres/$name")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)
  [ "$pkg" = androidx.cardview ] || pkgs+=("$pkg")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res \
  "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_custom_package=com.garlaren.teacherlive
PROPS
