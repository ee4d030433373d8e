#!/bin/bash
# Run by exec-maven-plugin in generate-sources:  android-prepare.sh BASEDIR TARGETDIR
# Needs: apt-get install aapt android-framework-res unzip
#  0. links src/main/java, less the first-commit files still kept out of the build
#     (tools/excluded-sources.txt), into target/src-in, the source root that Kotlin and javac compile;
#  1. unzips each AAR copied by maven-dependency-plugin (target/aar-files/{compile,test}/*.aar) to
#     target/aar/<scope>/<name>/ and its classes.jar (+ libs/*.jar) into target/classes (test AARs:
#     target/test-classes), which is on every compile and test classpath;
#  2. aapt: src/main/res + every AAR's res -> target/resources.ap_ (what Robolectric loads), one full
#     R.java for the app package and, in every other package that may use R, an R whose nested
#     classes extend the app's (same constants, inherited);
#  3. writes com/android/tools/test_config.properties, which Robolectric reads from the test classpath.
set -euo pipefail
BASE=$1 T=$2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk   # aapt cannot read android-all jars
MANIFEST=$BASE/src/main/AndroidManifest.xml
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
unz() { unzip -qq -o "$@" 2>/dev/null || [ $? = 11 ]; }   # exit 11 = a pattern matched nothing
APP_PKG=$(pkg_of "$MANIFEST")

src=$T/src-in
rm -rf "$src"; mkdir -p "$src"
(cd "$BASE/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort |
   comm -23 - <(sed 's/[[:space:]]*#.*//; /^$/d' "$BASE/tools/excluded-sources.txt" | sort -u) |
   xargs -r cp -l --parents -t "$src")
echo "sources: $(find "$src" -type f | wc -l) compiled, $(sed 's/[[:space:]]*#.*//; /^$/d' "$BASE/tools/excluded-sources.txt" | wc -l) kept out"

for scope in compile test; do
  classes=$T/classes; [ $scope = test ] && classes=$T/test-classes
  mkdir -p "$classes"
  for aar in "$T"/aar-files/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=$T/aar/$scope/$(basename "$aar" .aar)
    [ -d "$d" ] && [ "$d" -nt "$aar" ] && continue
    rm -rf "$d"; mkdir -p "$d"
    unz "$aar" -d "$d" classes.jar 'libs/*.jar' AndroidManifest.xml R.txt 'res/*'
    # aapt2-only syntax that aapt (v1) rejects: <id name="x"/> -> <item type="id" name="x"/>, a dimen in percent,
    # a format given to a framework attribute in a styleable (ConstraintLayout's android:translationX): dropped
    [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    # <macro name="m">v</macro> (aapt2 only): each @macro/m is replaced by its v, and the macro dropped
    [ -d "$d/res" ] && python3 - "$d/res" <<'PY'
import os, re, sys
files = [os.path.join(r, f) for r, _, fs in os.walk(sys.argv[1]) for f in fs if f.endswith(".xml")]
texts = {f: open(f, encoding="utf-8").read() for f in files}
macros = dict(m for t in texts.values() for m in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t))
for f, t in texts.items():
    u = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", t)
    u = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], u)
    if u != t: open(f, "w", encoding="utf-8").write(u)
PY
    # a layout that names an id declared further down (Material's time-picker): aapt (v1) wants "@+id/" there
    [ -d "$d/res" ] && find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#="@id/#="@+id/#g' {} +
    # Material's API 31+ dynamic colours need the system colours that Debian's framework-res lacks: not compiled
    rm -rf "$d"/res/*-v3[1-9]
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unz "$j" -d "$classes" -x META-INF/MANIFEST.MF module-info.class 'META-INF/versions/*'
    done
  done
done

res=(-S "$BASE/src/main/res")
# R is read unqualified in the packages of src/main/java and imported as app.R, onboarding.R, com.belronex.core.R
pkgs=$( { for d in "$T"/aar/*/*/; do [ -s "$d/R.txt" ] && pkg_of "$d/AndroidManifest.xml"; done
          echo app; echo onboarding; echo com.belronex.core
          find "$BASE/src/main/java" \( -name '*.java' -o -name '*.kt' \) -exec grep -h -m1 '^package ' {} + |
            sed 's/^package *\([A-Za-z0-9_.]*\).*/\1/'; } | sort -u | grep -vx "$APP_PKG" | paste -sd: )
for d in "$T"/aar/*/*/; do [ -d "$d/res" ] && res+=(-S "$d/res"); done

# Debian's framework-res.apk is Android 10 (API 29); androidx.core declares android:lStar (API 31).
# A small "android" package with the real id (android.R.attr.lStar = 0x01010647) fills the gap.
fx=$T/framework-extra; mkdir -p "$fx/res/values"
echo '<manifest package="android"/>' > "$fx/AndroidManifest.xml"
# So do the splash-screen attributes of API 31 that androidx.core:core-splashscreen sets.
{ echo '<resources>'
  for a in lStar:float:0x01010647 windowSplashScreenBackground:color:0x0101062c \
           windowSplashScreenAnimatedIcon:reference:0x0101062d windowSplashScreenAnimationDuration:integer:0x0101062e \
           windowSplashScreenBrandingImage:reference:0x0101062f windowSplashScreenIconBackgroundColor:color:0x01010630; do
    IFS=: read -r n f i <<<"$a"
    echo "<attr name=\"$n\" format=\"$f\"/><public type=\"attr\" name=\"$n\" id=\"$i\"/>"
  done; echo '</resources>'; } > "$fx/res/values/attrs.xml"
aapt package -f -x -M "$fx/AndroidManifest.xml" -S "$fx/res" -F "$fx.apk"

gen=$T/generated-sources/aapt
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$MANIFEST" "${res[@]}" -I "$FRAMEWORK" -I "$fx.apk" \
     -J "$gen" -F "$T/resources.ap_" 2>&1 | { grep -v 'ResourceType W' || true; }
appR=$gen/${APP_PKG//.//}/R.java
sed -i 's/public static final class /public static class /' "$appR"
types=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' "$appR")
for p in ${pkgs//:/ }; do
  mkdir -p "$gen/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "    public static final class $t extends $APP_PKG.R.$t {}"; done
    echo "}"; } > "$gen/${p//.//}/R.java"
done
echo "aapt: $(( ${#res[@]} / 2 )) res dirs, R.java for $APP_PKG + $(tr : '\n' <<<"$pkgs" | wc -l) packages"

mkdir -p "$T/test-classes/com/android/tools"
# a .properties file is read as ISO-8859-1: any other letter of the paths goes in as \uXXXX
perl -CS -pe 's/([^\x00-\x7f])/sprintf("\\u%04x", ord $1)/ge' > "$T/test-classes/com/android/tools/test_config.properties" <<EOT
android_resource_apk=$T/resources.ap_
android_merged_manifest=$MANIFEST
android_custom_package=$APP_PKG
EOT
