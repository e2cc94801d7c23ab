#!/usr/bin/env bash
# Called by exec-maven-plugin at generate-sources:
#   android-res.sh <basedir> <target dir> <framework-res.apk>
# Needs Debian packages: aapt android-framework-res (and a JDK for `jar`).
# - puts every unpacked AAR's classes.jar (and libs/*.jar) into target/classes (main AARs)
#   or target/test-classes (test-only AARs), so they are on kotlinc/javac/surefire class paths
# - runs aapt1 once over the app res + every AAR's res: R.java for the app package and
#   every AAR package (same ids), and a resource apk for Robolectric (binary resources).
set -euo pipefail

BASE=$1
T=$2
FRAMEWORK=${3:-/usr/share/android-framework-res/framework-res.apk}
AARS=$T/aars
GEN=$T/generated-sources/r
APK=$T/android/resources.ap_
MANIFEST=$BASE/src/main/AndroidManifest.xml

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

# AAR res/ is written for aapt2 (and newer SDKs); rewrite the few constructs aapt1 + API-29 reject:
#  <id name="x"/>                          -> <item type="id" name="x"/>   ("Found tag id where item is expected")
#  <attr format="float" name="android:x"/> -> <attr name="android:x"/>     ("Attribute "android:x" has already been defined")
#  <attr name="android:lStar"/>            -> removed (API 31 attr, core >= 1.7; R field aliased after aapt)
#  <dimen name="x">30%</dimen>             -> <item type="dimen" format="fraction"> ("Fraction types not allowed", material >= 1.6)
#  res/*-v31 ... *-v99 dirs                -> removed (@android:color/system_* etc., material >= 1.5)
fix_res_for_aapt1() {
  [ -d "$1/res" ] || return 0
  # res dirs for API 31+ (e.g. values-v31 with @android:color/system_*) can't link against API-29
  # framework-res: drop them (Robolectric then uses the <= v30 variants, as a device on API 30 would)
  find "$1/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
       -regex '.*-v(3[1-9]|[4-9][0-9])$' -print -exec rm -rf {} +
  find "$1/res" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>##g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
}

unpack_aars() {   # $1 = dir with *.aar files (from dependency:copy-dependencies) -> $1/<name>/
  local a d
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    d="${a%.aar}"
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"
      (cd "$d" && jar xf "$a")
      fix_res_for_aapt1 "$d"
    fi
  done
}
unpack_aars "$AARS/main"
[ -d "$AARS/test" ] && unpack_aars "$AARS/test"

extract_classes() {   # $1 = dir of unpacked AARs, $2 = destination classes dir
  mkdir -p "$2"
  local d j
  for d in "$1"/*/; do
    [ -d "$d" ] || continue
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] || continue
      # skip when already extracted from this very jar
      local stamp="$2/.aar-stamps/$(basename "$d")-$(basename "$j").stamp"
      if [ ! -f "$stamp" ] || [ "$j" -nt "$stamp" ]; then
        (cd "$2" && jar xf "$j")
        mkdir -p "$(dirname "$stamp")" && touch "$stamp"
      fi
    done
  done
  rm -rf "$2/META-INF/MANIFEST.MF"
}
extract_classes "$AARS/main" "$T/classes"
[ -d "$AARS/test" ] && extract_classes "$AARS/test" "$T/test-classes"

# Resource dirs of AARs, in priority order (first wins): libraries that depend on others
# come first (material over appcompat, as the Android Gradle plugin does), the rest by name.
PRIORITY="material appcompat-resources appcompat"
RES_ARGS=()
PKGS=()
add_aar() {
  local d=$1
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  local pkg
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
}
declare -A done_dirs=()
for p in $PRIORITY; do
  for d in "$AARS"/main/"$p"-[0-9]*/; do
    [ -d "$d" ] || continue
    add_aar "$d"; done_dirs[$d]=1
  done
done
for d in "$AARS"/main/*/; do
  [ -d "$d" ] || continue
  [ -n "${done_dirs[$d]:-}" ] && continue
  add_aar "$d"
done

rm -rf "$GEN"; mkdir -p "$GEN" "$(dirname "$APK")"

# aapt1 rejects a forward reference @id/x before the @+id/x that creates it (aapt2 accepts it):
# declare every @+id of the app and of all AARs in one generated values file (lowest priority).
IDS_RES=$T/android/ids-res
rm -rf "$IDS_RES"; mkdir -p "$IDS_RES/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' --include='*.xml' "$BASE/src/main/res" \
      $(for ((i=1; i<${#RES_ARGS[@]}; i+=2)); do echo "${RES_ARGS[$i]}"; done) \
    | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$IDS_RES/values/ids.xml"
RES_ARGS+=(-S "$IDS_RES")
# R classes that the app's code imports under the names of its own former modules: same ids as com.ll.llgame.R
PKGS+=(com.veltevio.chat_lib com.sdk com.umeng.umzid com.veltevio.share_lib com.bun.miitmdid app
       com.veltevio.pretender_lib com.veltevio.chat_v2 com.veltevio.basic_lib)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m \
  --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK" \
  -S "$BASE/src/main/res" \
  "${RES_ARGS[@]}" \
  "${ASSETS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  --output-text-symbols "$T/android" \
  -F "$APK"

# core >= 1.7 code reads R.styleable.ColorStateListItem_android_lStar (API 31 attr, stripped above):
# alias it to the library's own lStar attr index
find "$GEN" -name R.java -print0 | xargs -0 -r sed -i -E \
  's#^(\s*)public static (final )?int ColorStateListItem_lStar ?= ?([0-9]+);#&\n\1public static \2int ColorStateListItem_android_lStar=\3;#'
