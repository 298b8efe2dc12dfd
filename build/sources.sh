#!/usr/bin/env bash
# Copies the main sources (src/main/java and the library stand-ins in stubs/java) to
# target/src-main, less the files named in build/left-out.txt (kotlinc has no excludes).
set -euo pipefail
BASE=$1 TARGET=$2
OUT=$TARGET/src-main
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r "$BASE/src/main/java/." "$OUT/"
if [ -d "$BASE/stubs/java" ]; then cp -r "$BASE/stubs/java/." "$OUT/"; fi
n=0
if [ -f "$BASE/build/left-out.txt" ]; then
  while read -r f _; do
    case "$f" in ''|'#'*) continue ;; esac
    rm -f "$OUT/$f"; n=$((n + 1))
  done < "$BASE/build/left-out.txt"
fi
echo "sources: $(find "$OUT" -name '*.kt' -o -name '*.java' | wc -l) files, $n left out"
