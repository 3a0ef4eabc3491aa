#!/bin/bash
# Writes src/main/res/values/public.xml and ids.xml so that aapt gives every resource in res/ the
# id that src/main/java/com/rd/yangjs/R.java holds. Run from the project root after adding resources.
set -e
here=$(dirname "$0")
tmp=$(mktemp -d)
cp -r src/main/res "$tmp/res"
rm -f "$tmp/res/values/public.xml" "$tmp/res/values/ids.xml"
mkdir -p "$tmp/com/rd/yangjs"
aapt package -f -m -M src/main/AndroidManifest.xml -S "$tmp/res" -I /usr/share/android-framework-res/framework-res.apk -J "$tmp"
awk -f "$here/rids.awk" src/main/java/com/rd/yangjs/R.java > "$tmp/src.txt"
awk -f "$here/rids.awk" "$tmp/com/rd/yangjs/R.java" > "$tmp/gen.txt"
awk 'NR == FNR { id[$1 " " $2] = $3; next } {
        if (!(($1 " " $2) in id)) { print "not in R.java: " $1 "/" $2 > "/dev/stderr"; bad = 1; next }
        print "    <public type=\"" $1 "\" name=\"" $2 "\" id=\"" id[$1 " " $2] "\"/>" }
     END { exit bad }' "$tmp/src.txt" "$tmp/gen.txt" | sort > "$tmp/public.txt"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'; cat "$tmp/public.txt"; echo '</resources>'; } > src/main/res/values/public.xml
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  awk '$1 == "id" { print "    <item type=\"id\" name=\"" $2 "\"/>" }' "$tmp/gen.txt" | sort; echo '</resources>'; } > src/main/res/values/ids.xml
rm -rf "$tmp"
