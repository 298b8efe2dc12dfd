#!/usr/bin/env bash
# Compile or test in a private copy (never in the shared tree):
#   bash build/check.sh NAME [--all]           compile; --all ignores build/left-out.txt
#   bash build/check.sh NAME --test [PATTERN]  (classes joined by + or ,) mvn test (-Dtest=PATTERN) with the stub server on a port of this copy
# Copies pom.xml, src, stubs, build to /tmp/check-NAME. Errors -> /tmp/check-NAME/errors.txt, log mvn.log.
set -uo pipefail
NAME=${1:?name}; D=/tmp/check-$NAME; SRC=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$D"; rm -rf "$D/src" "$D/stubs" "$D/build"
cp -r "$SRC/pom.xml" "$SRC/src" "$SRC/build" "$D/"; [ -d "$SRC/stubs" ] && cp -r "$SRC/stubs" "$D/"
goal=compile; extra=()
[ "${2:-}" = "--all" ] && : > "$D/build/left-out.txt"
if [ "${2:-}" = "--test" ]; then
  goal=test; [ -n "${3:-}" ] && extra=(-Dtest="${3//+/,}" -Dsurefire.failIfNoSpecifiedTests=false)
  port=$((20000 + $(printf '%s' "$NAME" | cksum | cut -d' ' -f1) % 20000))
  sed -i "s#127.0.0.1:18089#127.0.0.1:$port#g" "$D/src/main/AndroidManifest.xml"
  # keep only the test packages holding the named tests (others may be mid-edit)
  if [ -n "${3:-}" ]; then
    T="$D/src/test/java/com/xq/qcsy"; keep=$(for c in ${3//[+,]/ }; do find "$T" -name "${c%%#*}.kt" -exec dirname {} \;; done | sort -u)
    for d in "$T"/*/; do echo "$keep" | grep -qx "${d%/}" || rm -rf "$d"; done
  fi
fi
cd "$D" && mvn -B "$goal" "${extra[@]}" > "$D/mvn.log" 2>&1; rc=$?
grep -E "^\[ERROR\] (file:)?/" "$D/mvn.log" | sed -E "s#file://$D/target/src-main/##; s#$D/target/src-main/##" | sort -u > "$D/errors.txt"
echo "rc=$rc; $(wc -l < "$D/errors.txt") error lines in $D/errors.txt (full log $D/mvn.log)"
[ "$goal" = test ] && grep -E "Tests run:|FAIL" "$D/mvn.log" | tail -15
exit 0
