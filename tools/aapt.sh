#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin). Arg 1: ${project.basedir}.
# Input : target/aar-files/*.aar  (copied by maven-dependency-plugin copy-dependencies, includeTypes=aar)
# Output: target/classes/...            (classes.jar + libs/*.jar of every AAR, extracted)
#         target/generated-sources/r    (R.java for the app package + every AAR package)
#         target/aapt/resources.ap_     (binary resources apk for Robolectric)
#         target/generated-test-resources/robolectric/com/android/tools/test_config.properties
set -euo pipefail
B=$(cd "${1:-.}" && pwd); T=$B/target
AARS=$T/aars; GEN=$T/generated-sources/r; OUT=$T/aapt
TCFG=$T/generated-test-resources/robolectric/com/android/tools
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }
rm -rf "$GEN" "$OUT" "$AARS"; mkdir -p "$GEN" "$OUT" "$T/classes" "$TCFG" "$AARS"
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); unzip -q -o "$f" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' -d "$AARS/$n" 2>/dev/null || true
done

RES=(-S "$B/src/main/res"); PKGS=()
for d in "$AARS"/*/; do
  d=${d%/}
  # 1. library bytecode (incl. META-INF/*.kotlin_module, needed for Kotlin top-level functions)
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes"; fi
  done
  # 2. resources, patched for aapt 1 + API-29 framework-res (each fix is described where it is made)
  if [ -d "$d/res" ]; then
    # API 31+ qualified dirs reference @android:color/system_* etc. unknown to API-29 framework-res
    find "$d/res" -mindepth 1 -maxdepth 1 -type d -regex '.*-v3[1-9]' -exec rm -rf {} +
    find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i \
      -e '/<attr name="android:lStar"\/>/d' -e '/<item name="android:lStar">/d' \
      -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
      -e 's|<attr name="\(android:[^"]*\)" format="[^"]*"|<attr name="\1"|g' \
      -e 's|<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>|<item type="dimen" name="\1" format="fraction">\2</item>|g'
    { grep -rlF 'android:lStar' "$d/res" || true; } | xargs -r sed -i -e 's/ android:lStar="[^"]*"//g'
    # aapt1 rejects forward references "@id/x" to ids declared later in the file
    find "$d/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's|"@id/|"@+id/|g'
    # <macro> (aapt2 only, material >= 1.9): inline @macro/x references, drop the definitions
    if grep -rqs '<macro ' "$d/res"; then
      grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$d"/res/values*/ \
        | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1\\b|\2|g#' > "$OUT/macros.sed"
      find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 sed -i -E '/<macro name="[^"]+">[^<]*<\/macro>/d'
      { grep -rlF '@macro/' "$d/res" || true; } | xargs -r sed -i -f "$OUT/macros.sed"
    fi
    RES+=(-S "$d/res")
  fi
  # 3. every AAR package gets an R class (library bytecode references its own R at runtime)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ]; then PKGS+=("$p"); fi
done
PKGS+=(th.com.braravia.android.common th.co.bribeza.kyc_lib)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")

set -x
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -I "$FW" "${RES[@]}" "${ASSETS[@]}" \
  -J "$GEN" --extra-packages "$EXTRA" -F "$OUT/resources.ap_"
set +x
# aapt writes a javadoc table for every styleable into every R.java (131 MB for 48 packages): strip comments
find "$GEN" -name R.java -print0 | xargs -0 -P4 sed -i -e '/^\s*\/\*\*/,/\*\//d'
# androidx.core >= 1.7 reads R.styleable.ColorStateListItem_android_lStar; its <attr name="android:lStar"/> was
# dropped above, so alias the field to the app-namespace lStar index of the same styleable
for r in $(grep -rl 'ColorStateListItem_lStar = ' "$GEN" || true); do
  grep -q 'ColorStateListItem_android_lStar = ' "$r" || sed -i -E \
    's/^(\s*)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' "$r"
done

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1)
cat > "$TCFG/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
P
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java files, apk $(stat -c %s "$OUT/resources.ap_") bytes"
