#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (no Gradle, no Android SDK):
#   1. unpack every AAR that maven-dependency-plugin copied to $OUT/aar-files/
#      into $OUT/aar/<groupId>.<artifactId>-<version>/
#   2. merge each AAR's classes.jar (and libs/*.jar) into $OUT/classes, so that
#      kotlinc, javac and surefire see them (Maven puts no AAR on a class path)
#   3. compile the app's resources together with every AAR's res/ using Debian's
#      aapt (v1) against the API-29 framework-res.apk, giving
#        $OUT/generated-sources/aapt/**/R.java   (the app's R + one R per library package)
#        $OUT/resources.ap_                      (resource apk for Robolectric's binary mode)
#   4. write com/android/tools/test_config.properties, which tells Robolectric
#      where the merged manifest, the resource apk and the R package are.
#
# Called by maven-antrun-plugin in the generate-sources phase (pom.xml).
# Needs: bash, coreutils, sed, unzip (else the JDK's jar), aapt + android-framework-res:
#   apt-get update && apt-get install -y aapt android-framework-res
set -euo pipefail

BASE=${1:?project basedir}
OUT=${2:?project build directory}
APP_PACKAGE=${3:?R package of the app}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# optional: framework resources newer than API 29 that some AARs reference (e.g. android:lStar,
# API 31, in androidx.core >= 1.7), declared with their real public ids in res/values/*.xml
FRAMEWORK_EXTRAS=${FRAMEWORK_EXTRAS:-$BASE/tools/framework-res-extras}

if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-prepare.sh: needs Debian's aapt and $FRAMEWORK_RES:" >&2
  echo "  apt-get update && apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

# unzip_to ZIP DEST [entries...]: unzip if installed, else the JDK's jar tool (whole archive)
unzip_to() {
  local zip=$1 dest=$2 rc=0; shift 2
  mkdir -p "$dest"
  if command -v unzip >/dev/null 2>&1; then
    unzip -qq -o "$zip" -d "$dest" "$@" 2>/dev/null || rc=$?
    # 11 = some of the named entries are absent (most AARs have no libs/), not an error
    if [ "$rc" != 0 ] && [ "$rc" != 11 ]; then echo "unzip failed ($rc) on $zip" >&2; exit 1; fi
  else
    (cd "$dest" && jar xf "$zip")   # jar takes no wildcards: everything
  fi
}

AAR_FILES=$OUT/aar-files
AAR_DIR=$OUT/aar
CLASSES=$OUT/classes
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$OUT/generated-sources/aapt
APK=$OUT/resources.ap_
CFG_DIR=$OUT/generated-test-resources/robolectric/com/android/tools

# target/classes is rebuilt from scratch: AAR classes merged by an earlier run with other
# versions must not linger (kotlinc and javac recompile everything after this step anyway)
rm -rf "$AAR_DIR" "$GEN" "$CLASSES"
mkdir -p "$AAR_DIR" "$GEN" "$CFG_DIR" "$CLASSES"

# App resources first: with several -S the first directory wins on a conflict and the
# later ones are overlays (--auto-add-overlay lets them add new resources).
res_args=(-S "$BASE/src/main/res")
extra_pkgs=()
n=0
shopt -s nullglob
for aar in "$AAR_FILES"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$AAR_DIR/$name
  unzip_to "$aar" "$dir" AndroidManifest.xml R.txt classes.jar 'libs/*' 'res/*'
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip_to "$jar" "$CLASSES"; fi
  done
  n=$((n + 1))
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # AARs are made for aapt2; rewrite the two aapt2-only forms that aapt v1 rejects:
    #   <id name="x"/>                        -> <item type="id" name="x"/>
    #   <attr format="..." name="android:x"/>  -> <attr name="android:x"/>  (framework attrs
    #                                             must not be re-declared inside a declare-styleable)
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    res_args+=(-S "$dir/res")
  fi
  # an R class for every library that has symbols: its code reads <package>.R at run time
  if [ -n "$pkg" ] && [ -s "$dir/R.txt" ] && [ "$pkg" != "$APP_PACKAGE" ]; then
    extra_pkgs+=("$pkg=$dir/R.txt")
  fi
done

rm -f "$CLASSES/META-INF/MANIFEST.MF"

# Framework extras: a second "android" package (id 0x01) holding only the missing public
# attributes, built with aapt -x and passed as a second -I; aapt v1 merges it with
# framework-res.apk, so <attr name="android:lStar"/> resolves to its real id 0x01010647.
include_args=(-I "$FRAMEWORK_RES")
if [ -d "$FRAMEWORK_EXTRAS/res" ]; then
  mkdir -p "$OUT/framework-res-extras"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' \
    > "$OUT/framework-res-extras/AndroidManifest.xml"
  aapt package -f -x -M "$OUT/framework-res-extras/AndroidManifest.xml" -S "$FRAMEWORK_EXTRAS/res" \
    -F "$OUT/framework-res-extras.apk"
  include_args+=(-I "$OUT/framework-res-extras.apk")
fi

assets_args=()
[ -d "$BASE/src/main/assets" ] && assets_args=(-A "$BASE/src/main/assets")

rc=0
aapt package -f -m \
  --auto-add-overlay \
  -M "$MANIFEST" \
  "${res_args[@]}" \
  "${assets_args[@]}" \
  "${include_args[@]}" \
  -J "$GEN" \
  --output-text-symbols "$OUT" \
  -F "$APK" 2> "$OUT/aapt.stderr" || rc=$?
# aapt v1 warns about the extras' sparse attr table ("entry count inconsistent", "beyond type
# entryCount"): drop those lines, keep everything else aapt said
grep -v -E 'ResTable_typeSpec entry count inconsistent|is beyond type entryCount' "$OUT/aapt.stderr" >&2 || true
if [ "$rc" != 0 ]; then echo "aapt failed ($rc)" >&2; exit "$rc"; fi

# One R class per library package, holding the symbols of that library's R.txt with the app's
# final values (what AGP does). aapt's own --extra-packages would copy the whole app R, with
# javadoc, into every package: 27 x 1.6 MB here, and javac took 12 s instead of 2.
r_for_library() { # $1 = package, $2 = library R.txt; app symbols in $OUT/R.txt
  local out=$GEN/${1//.//}/R.java
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$1" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; jt[k] = $1; next }
    {
      k = $2 " " $3
      if (seen[k]++) next
      if (!(k in val)) { missing++; next }
      if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "    public static final " jt[k] " " $3 " = " val[k] ";\n"
    }
    END {
      print "/* generated by tools/android-prepare.sh */"
      print "package " pkg ";"
      print "public final class R {"
      for (i = 1; i <= n; i++) { t = order[i]; print "  public static final class " t " {"; printf "%s", body[t]; print "  }" }
      print "}"
      if (missing) printf "/* %d symbols of the library R.txt are not in the app */\n", missing
    }' "$OUT/R.txt" "$2" > "$out"
}
for entry in "${extra_pkgs[@]}"; do
  r_for_library "${entry%%=*}" "${entry#*=}"
done

cat > "$CFG_DIR/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
EOF
echo "android-prepare.sh: $n AARs, $(( ${#res_args[@]} / 2 )) res dirs, R for $APP_PACKAGE and ${#extra_pkgs[@]} library packages"
