#!/usr/bin/env bash
# Runs in initialize (exec-maven-plugin). Arg 1: ${project.basedir}; arg 2: the pom's build.excludes
# (paths below src/main/java, one a line or space-separated; '*' matches across folders).
# Links every other source, and the library stand-ins under stubs/lib, into target/src, the compile source
# root of kotlinc and javac.
set -euo pipefail
B=$(cd "${1:-.}" && pwd); OUT=$B/target/src
read -r -d '' -a PATS <<< "${2:-}" || true
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$B/src/main/java"
n=0; x=0
while IFS= read -r f; do
  f=${f#./}
  for p in "${PATS[@]}"; do
    # shellcheck disable=SC2053
    if [[ $f == $p ]]; then x=$((x+1)); continue 2; fi
  done
  mkdir -p "$OUT/$(dirname "$f")"; ln -s "$B/src/main/java/$f" "$OUT/$f"; n=$((n+1))
done < <(find . -type f \( -name '*.kt' -o -name '*.java' \) | sort)
if [ -d "$B/stubs/lib" ]; then
  cd "$B/stubs/lib"
  while IFS= read -r f; do
    f=${f#./}; mkdir -p "$OUT/$(dirname "$f")"; ln -s "$B/stubs/lib/$f" "$OUT/$f"
  done < <(find . -type f \( -name '*.kt' -o -name '*.java' \))
fi
echo "sources: $n in the build, $x excluded"
