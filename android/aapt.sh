#!/usr/bin/env bash
# Android resources and AAR classes for the Maven build, with Debian's aapt (aapt1, Android 10).
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AAR files to
# target/aar/main/ (compile scope) and target/aar/test/ (test scope).
#   usage: android/aapt.sh <build dir, e.g. target>     (cwd: the project directory)
set -euo pipefail
T=${1:-target}
APP_MANIFEST=src/main/AndroidManifest.xml
APP_RES=src/main/res
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $FW ]; then
  echo "aapt.sh: needs Debian packages aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2; exit 1
fi
MAIN=$T/aar/main TEST=$T/aar/test
GEN=$T/generated-sources/aapt

# 0. unzip each AAR into a folder of its own name (again on every build: step 2 edits the resources in place)
for a in $MAIN/*.aar $TEST/*.aar; do
  if [ -f "$a" ]; then rm -rf "${a%.aar}"; unzip -qo "$a" -d "${a%.aar}"; fi
done

# 1. AAR classes onto the class path: the compile-scope AARs' classes.jar (and libs/*.jar) are unzipped into
#    target/classes, where kotlinc, javac and surefire all see them; the test-scope ones into target/test-classes.
unpack_classes() {
  local dst=$1; shift; mkdir -p "$dst"
  for d in "$@"; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$dst"; fi
    done
  done
  rm -rf "$dst/module-info.class" "$dst/META-INF/versions" "$dst/META-INF/MANIFEST.MF"   # no JPMS module, no MR-jar
}
unpack_classes $T/classes $MAIN/*/
if [ -d $TEST ]; then unpack_classes $T/test-classes $TEST/*/; fi

# 2. Library resources are compiled for aapt2; rewrite the few aapt2-only forms that aapt1 rejects.
#    (idempotent: a second run finds nothing left to change)
libres=$(for d in $MAIN/*/; do if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then echo "${d}res"; fi; done)
# 2a. values: <id name=x/> -> <item type="id">, no format= on android: attrs, fraction <dimen> -> <item type="dimen">
find $libres -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g'
# 2b. aapt1 wants an id declared before it is referenced: "@+id/" declares it where it is used
find $libres -not -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
# 2c. <macro> (material >= 1.8): inline every @macro/name and drop the definitions
macro_files=$(grep -rl -e '<macro name=' -e '@macro/' $libres || true)
if [ -n "$macro_files" ]; then
  grep -oh '<macro name="[^"]*">[^<]*</macro>' $macro_files \
    | sed -E 's#<macro name="([^"]+)">[[:space:]]*([^<]*[^[:space:]<])[[:space:]]*</macro>#s|@macro/\1([^A-Za-z0-9_.])|\2\\1|g#' > $T/aar/macros.sed
  sed -i -E -f $T/aar/macros.sed -e '/<macro name=/d' $macro_files
fi

# 3. framework-extras.apk: public framework resources of API 30..35 with their real IDs (generated into
#    $T/framework-extras by android/gen-framework-extras.sh from the android-all jar), linked beside the API-29
#    framework-res.apk
if [ ! -s $T/framework-extras/res/values/public.xml ]; then bash android/gen-framework-extras.sh $T/framework-extras; fi
aapt package -f -x -M $T/framework-extras/AndroidManifest.xml -S $T/framework-extras/res -F $T/framework-extras.apk

# 4. aapt: app res first (it wins), then every library's res. It writes the app's R.java (all symbols, final IDs),
#    R.txt and target/app.ap_ (binary manifest + resources.arsc + compiled res/, for Robolectric).
rm -rf $GEN $T/aapt; mkdir -p $GEN $T/aapt
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M $APP_MANIFEST -I $FW -I $T/framework-extras.apk \
  -S $APP_RES $(printf -- '-S %s ' $libres) "${assets[@]}" \
  -J $GEN --output-text-symbols $T/aapt -F $T/app.ap_ \
  2> >(grep -v -E 'ResourceType W .*(entry count inconsistent|is beyond type entryCount|is larger than entry count)|^warning: Package not found for resource #0101' >&2)

# 5. <package>.R for each library package with resources (its classes refer to their own R): the symbols of its
#    R.txt, with the IDs the app got (as the Android Gradle plugin does; aapt's --extra-packages would instead
#    write the whole R, 45k lines, into every one of 25 packages)
declare -A rtxt
for d in $MAIN/*/; do
  if [ -s "${d}R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)
    rtxt[$pkg]="${rtxt[$pkg]:-} ${d}R.txt"
  fi
done
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $APP_MANIFEST | head -1)
for pkg in "${!rtxt[@]}"; do
  if [ "$pkg" = "$app_pkg" ]; then continue; fi
  out=$GEN/${pkg//.//}/R.java; mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; next }
    { k = $2 " " $3
      if ((k in val) && !(k in seen)) {
        seen[k] = 1
        body[$2] = body[$2] sprintf("    public static final %s %s = %s;\n", $1, $3, val[k]) } }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
          print "}" }' $T/aapt/R.txt ${rtxt[$pkg]} > "$out"
done
echo "aapt.sh: app + $(echo "$libres" | wc -l) library res folders -> $T/app.ap_, R.java for $app_pkg and ${#rtxt[@]} library packages"
