#!/usr/bin/env bash
# Build step (generate-sources): gathers the sources that are in the build, unpacks the AARs into
# target/classes, and runs Debian's aapt over the app's, the stand-ins' and every AAR's resources
# to make the R classes and the resource package (target/app.ap_) that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# sources: src/main/java and stubs/ in one tree
rm -rf $T/src $T/generated-sources/r $T/generated-sources/kapt $T/kaptStubs $T/kotlin-classes $T/kapt-classes $T/classes
[ -d $T/aar-classes ] || rm -rf $T/aar
mkdir -p $T/src $T/generated-sources/r $T/aar-classes
cp -r src/main/java/. $T/src/
cp -r stubs/. $T/src/ && rm -rf $T/src/res

# AARs: classes into target/aar-classes (linked into a fresh target/classes below: Hilt skips its
# root component when an earlier build's classes are on the classpath), resources (with aapt v1 fixes) into target/aar/<name>/res
packages=()
res_dirs=(-S src/main/res)
[ -d stubs/res ] && res_dirs+=(-S stubs/res)
for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d $T/aar-classes
        done
        if [ -d "$dir/res" ]; then
            find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
            find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        fi
    fi
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages+=("$pkg")
    [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
done
# the ads stand-in's strings (com.proxglobal.proxads.R)
[ -d stubs/res ] && packages+=(com.proxglobal.proxads)

cp -al $T/aar-classes $T/classes

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml "${res_dirs[@]}" "${assets[@]}" -I $FRAMEWORK \
    --extra-packages "$extra" -J $T/generated-sources/r -F $T/app.ap_

# kotlin-parcelize-compiler, remapped for the plain compiler
if [ ! -f $T/tools/parcelize-compiler.jar ]; then
    java -cp "$T/tools/asm-9.6.jar:$T/tools/asm-commons-9.6.jar" build/Remap.java \
        $T/tools/kotlin-parcelize-compiler-*.jar $T/tools/parcelize-compiler.jar
fi
