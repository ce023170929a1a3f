#!/bin/bash
# Run by the build (exec-maven-plugin, generate-sources) after maven-dependency-plugin unpacked the AARs.
#  1. classes.jar (+ libs/*.jar) of every AAR -> target/classes (test AARs -> target/test-classes)
#  2. Debian aapt: R.java for the app and every AAR package, and a resource APK for Robolectric
#  3. target/test-classes/com/android/tools/test_config.properties for Robolectric (binary resources)
set -euo pipefail
BASE=$1; T=$2
AARS=$T/aars
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
python3 "$BASE/tools/select-sources.py" "$BASE" "$T"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }

# public attrs of the framework aapt links against (to drop newer ones the AARs use)
FW_ATTRS=$AARS/framework-attrs.txt
mkdir -p "$AARS"
[ -s "$FW_ATTRS" ] || aapt dump resources "$FRAMEWORK" | sed -n 's/.*spec resource 0x01[0-9a-f]* android:\([a-z]*\/[A-Za-z0-9_.]*\): flags=.*/\1/p' | sort -u > "$FW_ATTRS"

# unzip each copied .aar once into its own directory, and make its res/ aapt1-compatible
for kind in main test; do
  mkdir -p "$AARS/$kind"
  for f in "$AARS/$kind-aar"/*.aar; do
    [ -f "$f" ] || continue
    d="$AARS/$kind/$(basename "$f" .aar)"
    if [ ! -d "$d" ]; then
      unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 'assets/*' -d "$d" 2>/dev/null || [ -d "$d" ]
      [ -d "$d/res" ] && perl "$BASE/tools/fix-res.pl" "$FW_ATTRS" "$d/res"
    fi
  done
done

extract() { # $1 = aar dir root, $2 = destination
  mkdir -p "$2"
  for d in "$1"/*/; do
    [ -d "$d" ] || continue
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && { unzip -qo "$j" -d "$2" || [ $? -le 1 ]; }
    done
  done
  rm -rf "$2/META-INF/MANIFEST.MF" "$2/META-INF/versions" "$2/module-info.class"
  return 0
}
# up-to-date check: same AAR set, no newer app res/manifest -> nothing to do
AAR_LIST=$(ls "$AARS"/main-aar "$AARS"/test-aar 2>/dev/null | sort | md5sum | cut -c1-32)
STAMP=$T/generated-sources/r/.stamp
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$AAR_LIST" ] && [ -f "$T/classes/.aar-classes" ] \
   && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" -newer "$STAMP" | head -1)" ]; then
  echo "android-prep: up to date"; exit 0
fi
extract "$AARS/main" "$T/classes"
extract "$AARS/test" "$T/test-classes"
touch "$T/classes/.aar-classes"

# resource dirs + packages of every AAR that has resources (main and test AARs)
RES_ARGS=(); PKGS=()
for d in "$AARS"/main/*/ "$AARS"/test/*/; do
  [ -d "$d" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "${d}res"); fi
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ]; then PKGS+=("$pkg=$d/R.txt"); fi
done
GEN=$T/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN" "$T/test-classes/com/android/tools"
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
# aapt1 knows no res/navigation: the graphs go to aapt as xml resources, and R gets a navigation class
# with the same ids (NavInflater only reads the XML behind the id)
APP_RES=$T/app-res
rm -rf "$APP_RES"; mkdir -p "$APP_RES"
(cd "$BASE/src/main/res" && find . -mindepth 1 -maxdepth 1 -type d ! -name navigation -exec cp -r {} "$APP_RES/" \;)
if [ -d "$BASE/src/main/res/navigation" ]; then mkdir -p "$APP_RES/xml"; cp "$BASE/src/main/res/navigation/"*.xml "$APP_RES/xml/"; fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$APP_RES" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" -F "$T/resources.ap_" --output-text-symbols "$T/aars"
python3 "$BASE/tools/nav-r.py" "$BASE/src/main/res/navigation" "$GEN"
# library R classes: only each library's own symbols (from its R.txt), ids from the app's R.txt
perl "$BASE/tools/gen-lib-r.pl" "$T/aars/R.txt" "$GEN" "${PKGS[@]}"
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "$AAR_LIST" > "$STAMP"
echo "android-prep: $(ls "$AARS"/main | wc -l) main AARs, ${#PKGS[@]} R packages, R.java in $GEN"
