#!/usr/bin/env bash
# Unpacks the AAR dependencies that Maven copied to $T/aars (classes into the class output, res/ for
# aapt) and runs Debian's aapt over src/main/res and every AAR's res/: R.java for the app and for each
# library package, and the resources file Robolectric loads.
set -euo pipefail
T=$1; B=$(cd "$(dirname "$0")/.." && pwd)
cd "$B"
if [ ! -f "$T/aars.done" ]; then
  rm -rf "$T/aar" && mkdir -p "$T/aar" "$T/classes" "$T/test-classes"
  for a in "$T"/aars/*.aar "$T"/test-aars/*.aar; do
    [ -f "$a" ] || continue
    n=$(basename "$a" .aar); d="$T/aar/$n"; mkdir -p "$d"
    unzip -q -o "$a" -d "$d"
    case "$a" in */test-aars/*) out="$T/test-classes" ;; *) out="$T/classes" ;; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out"; done
    if [ -d "$d/res" ]; then
      # aapt v1 rejects <id name=".."/>, format= on android: attrs in declare-styleable and
      # @id/ used before its @+id/; rewrite them in the unpacked copy.
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
      find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
  done
  touch "$T/aars.done"
fi
res=(-S src/main/res); pk=()
for d in "$T"/aar/*/; do
  case "$d" in */aar/androidx.test*) continue ;; esac
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -d "$d/res" ] && pk+=("$p")
done
rm -rf "$T/r" && mkdir -p "$T/r/app" "$T/r/lib"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pk[*]}")" -J "$T/r/lib" -F "$T/resources.ap_"
mkdir -p "$T/r/app/vn/quavavel/dinhvi" && mv "$T/r/lib/vn/quavavel/dinhvi/R.java" "$T/r/app/vn/quavavel/dinhvi/"
