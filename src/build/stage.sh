#!/usr/bin/env bash
# Lays the staged folders of src/main/java out as one source root, <build dir>/staged, with their package paths
# (symbolic links), so that kotlinc and javac read the same list and nothing outside it.
#   stage.sh <basedir> <build dir> "<folders>" "<files left out>"   (paths relative to src/main/java)
set -euo pipefail
base=$1 out=$2/staged
rm -rf "$out"; mkdir -p "$out"
for d in $3; do
  mkdir -p "$out/$d"
  cp -rs "$base/src/main/java/$d/." "$out/$d/"
done
for f in ${4:-}; do rm -rf "$out/$f"; done
