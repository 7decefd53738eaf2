#!/bin/bash
# Makes R.java and the resource table with Debian's aapt, and unpacks the library AARs.
# Usage: aapt-package.sh <basedir> <build dir> <app package>
set -e
base=$1; out=$2; pkg=$3
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$out/aars" "$out/generated-sources/r" "$out/generated-sources/butterknife"
mkdir -p "$out/aars" "$out/classes" "$out/generated-sources/r" "$out/test-aar-classes"
# Unpack each AAR; its classes (and libs/*.jar) go into the app's classes.
for aar in "$out"/aar-files/*.aar; do
  name=$(basename "$aar" .aar); dir="$out/aars/$name"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*'
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes" -x 'META-INF/*'; done
  if [ -d "$dir/res" ]; then
    # aapt1 reads no aapt2-era forms: rewrite them.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e 's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr) format="[^"]*" (name="android:)/$1 $2/g; s/(<attr name="android:[^"]*") format="[^"]*"/$1/g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  fi
done
for aar in "$out"/test-aar-files/*.aar; do
  [ -f "$aar" ] || continue
  d=$(mktemp -d); unzip -qo "$aar" classes.jar -d "$d" && unzip -qo "$d/classes.jar" -d "$out/test-aar-classes" -x 'META-INF/*'; rm -rf "$d"
done
# Library packages whose classes read their own R.
res=(); extra=()
for dir in "$out"/aars/*/; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    p=$(perl -0777 -ne 'print $1 if /<manifest[^>]*package="([^"]+)"/s' "$dir/AndroidManifest.xml")
    # The first commit holds its own R for these two packages: aapt makes none for them.
    case "$p" in ""|androidx.cardview|androidx.lifecycle.viewmodel.savedstate) ;; *) extra+=("$p") ;; esac
  fi
done
extras=$(IFS=:; echo "${extra[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" -I "$fw" -F "$out/resources.ap_" -J "$out/generated-sources/r" \
  ${extras:+--extra-packages "$extras"}
