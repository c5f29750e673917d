#!/usr/bin/env bash
# Run by Maven (antrun, phase initialize) after dependency:copy-dependencies put the .aar files in
# TARGET/aar-files/.  It
#   1. unpacks each .aar to TARGET/aar/NAME/                    (res/, classes.jar, R.txt, manifest)
#   2. extracts each classes.jar (and libs/*.jar) into TARGET/classes, which is on the compile and test
#      classpath of every Maven plugin (Maven itself cannot put the classes of an .aar on a classpath)
#   3. runs Debian's aapt (v1) over src/main/res + every aar's res/ against the API 29 framework-res:
#      R.java for the app package, for every library package with resources and for EXTRA_PACKAGES
#      go to TARGET/generated-sources/aapt; the binary resources apk goes to TARGET/aapt/resources.ap_
# usage: tools/android-resources.sh TARGET FRAMEWORK_RES_APK [EXTRA_PACKAGES(colon-separated)]
set -euo pipefail
target=$1 framework=$2 extra=${3:-}
manifest=src/main/AndroidManifest.xml
aar_files=$target/aar-files aar_dir=$target/aar classes=$target/classes
gen_dir=$target/generated-sources/aapt out_dir=$target/aapt

for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "$tool not found: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "$framework not found: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$classes" "$out_dir"
shopt -s nullglob
stamp=$aar_dir/.unpacked
if [ ! -f "$stamp" ] || [ -n "$(find "$aar_files" -name '*.aar' -newer "$stamp")" ]; then
  rm -rf "$aar_dir" && mkdir -p "$aar_dir"
  for f in "$aar_files"/*.aar; do
    d=$aar_dir/$(basename "$f" .aar)
    mkdir -p "$d" && unzip -q -o "$f" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do   # (a KMP root .aar has no classes.jar)
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
  done
  rm -rf "$classes/META-INF/MANIFEST.MF" "$classes/META-INF/versions" "$classes/module-info.class"
  # make aapt2-era resources acceptable to aapt v1 (see its header; AAPT1_COMPAT=0 skips it)
  [ "${AAPT1_COMPAT:-1}" = 0 ] || python3 tools/aapt1-compat.py "$aar_dir"/*/
  touch "$stamp"
fi

# -S order is priority: the app's res/ first; later -S dirs are overlays that only add what is
# missing (hence --auto-add-overlay).  The libraries follow android-deps.order (consumers before
# their dependencies, written by tools/android-deps-lock.py), then any aar not listed there.
res_args=(-S src/main/res)
dirs=$( { [ -f android-deps.order ] && grep -v '^#' android-deps.order | sed "s|^|$aar_dir/|"; ls -d "$aar_dir"/*/ | sed 's|/$||'; } \
        | awk '!seen[$0]++' | while read -r d; do [ -d "$d" ] && echo "$d"; done )
asset_args=()
[ -d src/main/assets ] && asset_args+=(-A src/main/assets)
for d in $dirs; do
  # the old support library (under material-calendarview) re-declares AndroidX core's attrs in older
  # formats: AndroidX's stand, and its R classes take their ids from them
  case $d in */com.android.support.*) continue ;; esac
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  [ -d "$d/assets" ] && asset_args+=(-A "$d/assets")
done

rm -rf "$gen_dir" "$out_dir/r" && mkdir -p "$gen_dir" "$out_dir/r"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" "${res_args[@]}" "${asset_args[@]}" -I "$framework" \
  -J "$out_dir/r" --output-text-symbols "$out_dir" \
  -F "$out_dir/resources.ap_"
app_package=$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2)
# R.java: full R for the app package and EXTRA_PACKAGES, per-library R for each aar (ids from R.txt)
python3 tools/r-classes.py "$gen_dir" "$out_dir/R.txt" "$app_package${extra:+:$extra}" $dirs
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs -> $out_dir/resources.ap_"
