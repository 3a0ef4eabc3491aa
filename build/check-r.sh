#!/bin/bash
# Fails when aapt gave a resource an id other than the one the hand-kept R.java holds, or made a
# resource R.java does not name. Usage: check-r.sh generated/R.java src/R.java
here=$(dirname "$0")
awk -f "$here/rids.awk" "$2" | sort > /tmp/r-src.$$
awk -f "$here/rids.awk" "$1" | sort > /tmp/r-gen.$$
bad=$(awk 'NR == FNR { want[$1 " " $2] = $3; next } want[$1 " " $2] != $3 { print $1 "/" $2 ": aapt " $3 ", R.java " (want[$1 " " $2] == "" ? "none" : want[$1 " " $2]) }' /tmp/r-src.$$ /tmp/r-gen.$$)
rm -f /tmp/r-src.$$ /tmp/r-gen.$$
if [ -n "$bad" ]; then
    echo "resource ids differ from R.java (run build/public-xml.sh):"; echo "$bad"; exit 1
fi
