#!/usr/bin/env bash
# Puts the AARs that Maven resolved to work: unpacks each one's classes into the class output, and
# links the app's res with each one's res in one Debian aapt (v1) run, which writes the app's R.java
# and the resources apk that Robolectric reads. Library R classes are small subclasses of the app's.
# Usage: aapt-package.sh BUILD_DIR FRAMEWORK_RES_APK   (the AAR list is BUILD_DIR/aars.txt)
set -euo pipefail
out=$1; framework=$2
cd "$(dirname "$0")/.."
app=tongkao.kasod.cal
gen="$out/generated-sources/r"
rm -rf "$out/aar" "$gen"
mkdir -p "$out/aar" "$out/classes" "$gen"
res=(); pkgs=()
for aar in $(tr ':' ' ' < "$out/aars.txt"); do
    dir="$out/aar/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/classes" -x 'META-INF/*' 2>/dev/null
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # what aapt v1 can't read: <id name=..>, format= on android: attrs, @id/ refs to ids not yet made
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"[^/]*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
        find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
        res+=(-S "$dir/res")
    fi
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && [ "$pkg" != "$app" ] && pkgs+=("$pkg")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I "$framework" -J "$gen" -F "$out/resources.ap_"
r="$gen/${app//.//}/R.java"
sed -i 's/public static final class/public static class/' "$r"
classes=$(grep -o 'public static class [a-z_]*' "$r" | awk '{print $4}')
for pkg in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
    mkdir -p "$gen/${pkg//.//}"
    {
        echo "package $pkg;"
        echo "public final class R {"
        for c in $classes; do echo "    public static final class $c extends $app.R.$c {}"; done
        echo "}"
    } > "$gen/${pkg//.//}/R.java"
done
# where Robolectric finds the resources
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$app
PROPS
