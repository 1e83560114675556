#!/usr/bin/env bash
# AAR + Android resource step of a Maven + Robolectric build (no Android SDK, no Gradle).
# Called by maven-antrun-plugin in the generate-sources phase, after maven-dependency-plugin
# has copied the resolved AAR files.
#
# usage: android-res.sh MANIFEST RES_DIR ASSETS_DIR MAIN_AARS TEST_AARS OUT_DIR CLASSES_DIR TEST_CLASSES_DIR
#   MANIFEST          the app's AndroidManifest.xml
#   RES_DIR           the app's res/ (highest priority; may be absent)
#   ASSETS_DIR        the app's assets/ (may be absent)
#   MAIN_AARS         folder of the compile-scope *.aar files
#   TEST_AARS         folder of the test/runtime-scope *.aar files (may be absent)
#   OUT_DIR           build directory (target)
#   CLASSES_DIR       target/classes       (gets the classes of the compile-scope AARs)
#   TEST_CLASSES_DIR  target/test-classes  (gets the classes of the test AARs and
#                                           com/android/tools/test_config.properties)
#
# Produces:
#   OUT_DIR/aar/main/<aar>/, OUT_DIR/aar/test/<aar>/  each AAR unpacked
#   CLASSES_DIR, TEST_CLASSES_DIR                     each AAR's classes.jar + libs/*.jar unzipped
#   OUT_DIR/generated-sources/aapt/**/R.java          app R (final ids) + an R per library package
#   OUT_DIR/android/resources.ap_                     compiled resources, binary manifest, assets
#   OUT_DIR/android/R.txt                             text symbols
#   TEST_CLASSES_DIR/com/android/tools/test_config.properties   read by Robolectric
# Every step is skipped when its inputs' checksums are unchanged, so a second build
# recompiles nothing.
#
# Needs: apt-get install -y aapt android-framework-res   (plus unzip, or a JDK's jar tool)
# Env overrides: AAPT (default aapt), ANDROID_JAR (default Debian's framework-res.apk)
set -euo pipefail

manifest=$(realpath "$1")
res=$(realpath -m "$2")
assets=$(realpath -m "$3")
main_aars=$(realpath -m "$4")
test_aars=$(realpath -m "$5")
out=$(realpath -m "$6")
classes=$(realpath -m "$7")
testclasses=$(realpath -m "$8")

AAPT=${AAPT:-aapt}
ANDROID_JAR=${ANDROID_JAR:-/usr/share/android-framework-res/framework-res.apk}
if ! command -v "$AAPT" >/dev/null 2>&1 || [ ! -f "$ANDROID_JAR" ]; then
  echo "android-res.sh: need '$AAPT' and $ANDROID_JAR (apt-get install -y aapt android-framework-res)" >&2
  exit 1
fi

extract() { # extract ZIP DIR   (keeps META-INF/services etc., drops manifest and signatures)
  mkdir -p "$2"
  if command -v unzip >/dev/null 2>&1; then unzip -q -o "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
  rm -f "$2"/META-INF/MANIFEST.MF "$2"/META-INF/*.SF "$2"/META-INF/*.RSA "$2"/META-INF/*.DSA
}

# --- 1. unpack each AAR into its own folder, and its classes into the class output folder ---
sync_aars() { # sync_aars AAR_FILES_DIR UNPACK_DIR CLASS_DIR
  local src=$1 dest=$2 cls=$3 aar name sum d jar
  mkdir -p "$dest"
  for aar in "$src"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    d="$dest/$name"
    sum=$(sha1sum < "$aar" | cut -d' ' -f1)
    if [ "$(cat "$d/.aar-sha1" 2>/dev/null)" != "$sum" ]; then
      rm -rf "$d"
      extract "$aar" "$d"
      echo "$sum" > "$d/.aar-sha1"
    fi
  done
  for d in "$dest"/*/; do # drop AARs that are no longer dependencies
    if [ -d "$d" ] && [ ! -e "$src/$(basename "$d").aar" ]; then rm -rf "$d"; fi
  done
  # Classes: when the set of AARs changed (or on a clean build), start the class folder afresh
  # so no class of an old version stays; javac then recompiles the module.
  sum=$(cat "$dest"/*/.aar-sha1 2>/dev/null | sha1sum | cut -d' ' -f1)
  if [ ! -d "$cls" ] || [ "$(cat "$dest.classes-sha1" 2>/dev/null)" != "$sum" ]; then
    rm -rf "$cls"
    mkdir -p "$cls"
    for jar in "$dest"/*/classes.jar "$dest"/*/libs/*.jar; do
      if [ -f "$jar" ]; then extract "$jar" "$cls"; fi
    done
    echo "$sum" > "$dest.classes-sha1"
    echo "android-res.sh: AAR classes unzipped into $cls"
  fi
}
sync_aars "$main_aars" "$out/aar/main" "$classes"
if [ -d "$test_aars" ]; then sync_aars "$test_aars" "$out/aar/test" "$testclasses"; fi

# --- 2. aapt (skipped when no input changed, so javac sees no new R.java) ---
gen="$out/generated-sources/aapt"
work="$out/android"
apk="$work/resources.ap_"
config="$testclasses/com/android/tools/test_config.properties"
pkg_of() { grep -oE '(^|[[:space:]])package="[^"]*"' "$1" | head -1 | sed 's/.*="\(.*\)"/\1/'; }
app_pkg=$(pkg_of "$manifest")

inputs_hash=$(
  { sha1sum "$manifest" "$0"
    for d in "$res" "$assets"; do
      if [ -d "$d" ]; then (cd "$d" && find . -type f -print0 | sort -z | xargs -0 -r sha1sum); fi
    done
    cat "$out"/aar/main/*/.aar-sha1 2>/dev/null || true
    echo "$AAPT $ANDROID_JAR $config"
  } | sha1sum | cut -d' ' -f1)
if [ -f "$apk" ] && [ -f "$config" ] && [ "$(cat "$work/inputs.sha1" 2>/dev/null)" = "$inputs_hash" ]; then
  exit 0
fi

rm -rf "$gen" "$work"
mkdir -p "$gen" "$work/assets" "$(dirname "$config")"

# App res first: with aapt v1 the first -S wins on a conflict; the libraries' res are overlays.
res_args=()
if [ -d "$res" ]; then res_args+=(-S "$res"); fi
pkgs=()
for lib in "$out"/aar/main/*/; do
  lib=${lib%/}
  [ -f "$lib/AndroidManifest.xml" ] || continue
  if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then res_args+=(-S "$lib/res"); fi
  if [ -d "$lib/assets" ]; then cp -R "$lib/assets/." "$work/assets/"; fi
  # A library gets its own R class only if it has symbols (non-empty R.txt), as AGP does.
  if [ -s "$lib/R.txt" ]; then
    pkg=$(pkg_of "$lib/AndroidManifest.xml")
    if [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ]; then pkgs+=("$pkg"); fi
  fi
done
if [ -d "$assets" ]; then cp -R "$assets/." "$work/assets/"; fi # the app's assets win
pkgs+=(net.ralrivel.aeduui net.ralrivel.lib) # the project's own UI libraries share the app's resources
extra=""
if [ ${#pkgs[@]} -gt 0 ]; then extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -); fi

"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" \
  -I "$ANDROID_JAR" \
  "${res_args[@]}" \
  -A "$work/assets" \
  -J "$gen" \
  ${extra:+--extra-packages "$extra"} \
  --output-text-symbols "$work" \
  -F "$apk"

cat > "$config" <<EOF
# generated by android-res.sh; read by Robolectric's DefaultManifestFactory
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=$app_pkg
EOF
echo "$inputs_hash" > "$work/inputs.sha1"
echo "android-res.sh: aapt wrote R for $app_pkg${extra:+:$extra}"
echo "android-res.sh: aapt wrote $apk and $config"
