#!/usr/bin/env bash
# Joins the AAR dependencies the way an Android build would, then runs aapt (v1).
# Called by exec-maven-plugin in generate-sources:  aapt.sh <basedir> <build dir> <app package> <own R packages>
# Inputs : <build dir>/aars-main.txt, aars-test.txt (':'-separated .aar paths written by dependency:build-classpath)
# Outputs: classes.jar (+ libs/*.jar) of main AARs -> target/classes, of test-scope AARs -> target/test-classes
#          R.java for the app, the project's own R packages (4th argument, ':'-separated) and every AAR package
#          -> target/generated-sources/aapt; target/resources.ap_, target/merged-assets (with html.zip),
#          com/android/tools/test_config.properties
set -euo pipefail
base=$1 out=$2 pkg=$3 own=${4:-}
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }

gen=$out/generated-sources/aapt cfg=$out/generated-test-resources/aapt/com/android/tools assets=$out/merged-assets
rm -rf "$out/aars" "$gen" "$assets"
mkdir -p "$out/aars" "$gen" "$cfg" "$assets" "$out/classes" "$out/test-classes"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$assets/"
# the HTML pages are kept as text in src/main/html and shipped zipped (entries html/...), as the app unpacks them
if [ -d "$base/src/main/html" ]; then (cd "$base/src/main" && zip -q -r -X "$assets/html.zip" html); fi

# AARs built on the old support library: rewritten to AndroidX once, cached in the build folder
jetify() {  # <aar> -> prints the path to use
  case "$(basename "$1")" in
    ahbottomnavigation-*|library-3.2.1.aar) ;;
    *) echo "$1"; return ;;
  esac
  local to=$out/jetified/$(basename "$1")
  if [ ! -f "$to" ]; then
    mkdir -p "$out/jetified"
    [ -f "$out/jetifier-cp.txt" ] || (cd "$base/src/build/jetifier" && mvn -q -B dependency:build-classpath -Dmdep.outputFile="$out/jetifier-cp.txt" >&2)
    java -cp "$(cat "$out/jetifier-cp.txt")" "$base/src/build/Jetify.java" "$1" "$to" >&2
  fi
  echo "$to"
}

res_args=() pkgs=()
unpack() {  # <list file> <classes dir> <res|nores>
  local aar d p j
  IFS=: read -ra list <<< "$(cat "$1")"
  for aar in "${list[@]}"; do
    [ -n "$aar" ] || continue
    aar=$(jetify "$aar")
    d=$out/aars/$(basename "$aar" .aar)
    mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$2"
    done
    [ "$3" = res ] || continue   # test-only AARs contribute classes only
    if [ -d "$d/res" ]; then
      # aapt v1 does not know <id name=".."/> (AGP writes it) and rejects a format on android: attrs in styleables
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id ([^>]*)/>#<item type="id" \1/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      # aapt v1 cannot resolve forward @id/ references inside a layout: make them @+id/
      find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      res_args+=(-S "$d/res")
    fi
    [ -d "$d/assets" ] && cp -r "$d/assets/." "$assets/"
    # the library's code uses <its package>.R: generate one when it has symbols
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -s "$d/R.txt" ] && [ -n "$p" ] && [ "$p" != "$pkg" ] && [ ! -f "$base/src/main/java/${p//.//}/R.java" ]; then pkgs+=("$p"); fi
  done
}
unpack "$out/aars-main.txt" "$out/classes" res
unpack "$out/aars-test.txt" "$out/test-classes" nores
extra=$( { printf '%s\n' "${pkgs[@]}"; tr ':' '\n' <<< "$own"; } | grep -v "^$pkg\$" | grep . | sort -u | paste -sd:)

# -S order = precedence: app res first, then AARs in Maven's dependency order
set -x
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -A "$assets" \
  -I "$framework" \
  -J "$gen" --extra-packages "$extra" \
  -F "$out/resources.ap_"
{ set +x; } 2>/dev/null

cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_resource_apk=$out/resources.ap_
android_custom_package=$pkg
PROPS
