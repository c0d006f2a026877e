#!/usr/bin/env bash
# Build step run by pom.xml (generate-sources): unpacks the AARs and the apklib that
# maven-dependency-plugin copied to target/aars, puts their classes into target/classes,
# links the app's and every library's res/ with Debian's aapt into target/resources.ap_,
# writes the library packages' R classes and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=(-S src/main/res)
pkgs=()
for aar in "$T"/aars/*.aar "$T"/aars/*.apklib; do
    [ -e "$aar" ] || continue
    dir=${aar%.*}
    rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    case "$aar" in
    *.apklib) # of the apklib, only LinePageIndicator's sources and the res/ are used
        rm -rf "$T/apklib" "$dir/libs" && mv "$dir" "$T/apklib" && dir=$T/apklib
        find "$dir/src" -name '*.java' ! -name LinePageIndicator.java ! -name PageIndicator.java -delete ;;
    *)  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && (cd "$T/classes" && jar xf "$jar" && rm -rf META-INF)
        done ;;
    esac
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    # the preferencefragment package's R is the project's own (src/main/java)
    [ "$pkg" != android.support.v4.preferencefragment ] && pkgs+=("$pkg")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
    -M src/main/AndroidManifest.xml "${res[@]}" -I "$FRAMEWORK" \
    -F "$T/resources.ap_" -J "$T/generated-sources/r"
# the app's own R is the given src/main/java/de/melrera/android/octoapp/R.java
rm -f "$T/generated-sources/r/de/melrera/android/octoapp/R.java"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=de.melrera.android.octoapp
PROPS
