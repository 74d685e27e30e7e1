#!/usr/bin/env bash
# Part of the Maven build (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aars, puts their classes on the class path (target/classes), and runs Debian's aapt over the
# app's and the libraries' resources: R.java for the app and for each library package, and the
# resource package that Robolectric's binary resource mode reads.
set -euo pipefail
target=$1; framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars; out=$target/aar-unpacked; classes=$target/classes; rdir=$target/generated-sources/r
mkdir -p "$out" "$classes" "$rdir"
resargs=(); pkgs=()
for aar in "$aars"/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar); dir=$out/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    # into the form that aapt1 and the API-29 framework-res read
    if [ -d "$dir/res" ]; then python3 "$root/scripts/fixres.py" "$dir/res"; fi
    touch "$dir/.done"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resargs+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${resargs[@]}" "${assets[@]}" \
  -I "$framework" -J "$rdir" --extra-packages "$extra" -F "$target/resources.ap_"
# the libraries' code reads styleable indexes of android:lStar, which API 29 lacks and fixres.py drops:
# each such index names the library's own lStar attribute of the same styleable instead
find "$rdir" -name R.java -exec perl -pi -e \
  's/^(\s*)public static final int (\w+)_lStar = (\d+);$/$&\n$1public static final int $2_android_lStar = $3;/' {} +
# Robolectric's binary resource mode reads this from the test class path
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.web.devbroodyy.max.browser
PROPS
