#!/usr/bin/env bash
# Puts the AARs' classes into target/classes, links the app's and the AARs' resources with
# Debian's aapt (Android 10) and compiles the R classes, then tells Robolectric where they are.
# Usage: resources.sh <file listing the AARs, ':'-separated>. Run from the project's root.
set -euo pipefail

aar_list=$1
target=target
work=$target/aar
gen=$target/generated-sources/r
classes=$target/classes
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" "$classes" "$target/test-classes/com/android/tools"

res_args=()
packages=()
IFS=":" read -ra aars < "$aar_list" || true
for aar in "${aars[@]}"; do
    dir=$work/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d "$classes"
    fi
    if [ -d "$dir/res" ]; then
        # aapt1 does not know three aapt2 forms: <id name=".."/>, a format on an android: attr
        # inside a styleable, and @id/x used before any @+id/x (the ids file below declares them).
        find "$dir/res" -name '*.xml' -path '*/values*' -exec perl -pi -e \
            's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
             s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g;
             s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="$1"/g' {} +
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
rm -rf "$classes/META-INF"

mkdir -p "$work/ids/values"
{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res "$work"/*/res 2>/dev/null | sort -u \
        | sed 's|@+id/\(.*\)|    <item type="id" name="\1"/>|'
    echo '</resources>'
} > "$work/ids/values/ids.xml"

extra=$(IFS=':'; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -I "$framework" \
    -S src/main/res "${res_args[@]}" -S "$work/ids" \
    ${extra:+--extra-packages "$extra"} \
    -J "$gen" -F "$target/resources.ap_"

find "$gen" -name R.java > "$work/r-sources.txt"
javac -nowarn -d "$classes" @"$work/r-sources.txt"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.ap_
android_custom_package=fr.zenberel.modules.datahub
EOF
