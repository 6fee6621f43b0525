#!/usr/bin/env bash
# Maven runs this in generate-sources. Maven puts no AAR on a class path, so this unpacks the AARs
# that dependency:copy-dependencies left in target/aars (and target/aars-test), puts their classes
# into target/classes (test-only ones into target/test-classes), and links the app's and the
# libraries' resources with Debian's aapt: R classes for the app and each library package, the
# resource package Robolectric loads, and com/android/tools/test_config.properties pointing at it.
set -euo pipefail
cd "$1"
FW=/usr/share/android-framework-res/framework-res.apk
T=target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=() pkgs=()
unpack() { # unpack AAR $1 and put its classes into $2
  local d="$T/aar/$(basename "$1" .aar)"
  mkdir -p "$d" && unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -d "$2" -x 'META-INF/*' >/dev/null 2>&1
  done
  if [ -d "$d/res" ] && [ "$2" = "$T/classes" ]; then
    # Debian's aapt (v1) reads neither <id name=..>, format= on android: attrs, nor @id/ forward references.
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
    find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
}
for f in "$T"/aars/*.aar; do unpack "$f" "$T/classes"; done
for f in "$T"/aars-test/*.aar; do
  [ -f "$T/aars/$(basename "$f")" ] || unpack "$f" "$T/test-classes"
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -I "$FW" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -A src/main/assets --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=so.dipan.sanba
PROPS
