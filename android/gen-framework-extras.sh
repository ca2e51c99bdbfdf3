#!/usr/bin/env bash
# Run by aapt.sh at build time (not committed output): <out>/res/values/public.xml declares, with their real IDs,
# the public framework resources of API 35 (android.R in the android-all jar) that Debian's API-29
# framework-res.apk lacks. Libraries compiled for newer APIs refer to them (android:lStar,
# @android:color/system_accent1_100, ...). Only the IDs matter: at run time Robolectric's own framework answers.
#   usage: android/gen-framework-extras.sh <out dir> [android-all.jar]
set -euo pipefail
OUTDIR=$1
JAR=${2:-$HOME/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar}
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$OUTDIR/res/values"
OUT=$OUTDIR/res/values/public.xml
cat > "$OUTDIR/AndroidManifest.xml" <<'XML'
<?xml version="1.0" encoding="utf-8"?>
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
old=$(mktemp)
# public names of API 29, as "type/name"
aapt dump resources $FW | sed -n -E 's#^ *spec resource 0x[0-9a-f]+ android:([a-z]+/[^:]+): flags=0x[4-7c-f][0-9a-f]{7}$#\1#p' | sort -u > $old
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for type in attr color dimen string id integer bool drawable fraction; do
    javap -constants -cp "$JAR" "android.R\$$type" \
      | sed -n -E "s/^ *public static final int ([A-Za-z0-9_]+) = (-?[0-9]+);\$/$type \\1 \\2/p"
  done | awk -v old=$old 'BEGIN { while ((getline l < old) > 0) seen[l] = 1 }
    { t=$1; n=$2; if ((t "/" n) in seen) next; id=sprintf("0x%08x", $3 < 0 ? $3 + 4294967296 : $3)
      if (t=="attr")          printf "  <attr name=\"%s\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n", n
      else if (t=="color" || t=="drawable") printf "  <item type=\"%s\" name=\"%s\">#00000000</item>\n", t, n
      else if (t=="dimen")    printf "  <dimen name=\"%s\">0dp</dimen>\n", n
      else if (t=="string")   printf "  <string name=\"%s\">%s</string>\n", n, n
      else if (t=="id")       printf "  <item type=\"id\" name=\"%s\"/>\n", n
      else if (t=="integer")  printf "  <integer name=\"%s\">0</integer>\n", n
      else if (t=="bool")     printf "  <bool name=\"%s\">false</bool>\n", n
      else if (t=="fraction") printf "  <item type=\"fraction\" name=\"%s\">0%%</item>\n", n
      printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", t, n, id }'
  echo '</resources>'
} > "$OUT"
rm -f $old
echo "$OUT: $(grep -c '<public ' "$OUT") resources"
