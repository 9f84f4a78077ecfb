#!/usr/bin/env bash
# Puts the AARs' classes on the class path and makes R and the resource APK with aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST=src/main/AndroidManifest.xml; GEN=$T/generated-sources/r; APK=$T/app.ap_
x() { # <zip> <dir>
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && jar xf "$(realpath "$OLDPWD/$1")"); fi
}
unpack() { # <dir of .aar files> <unpack dir> <classes dir>
  mkdir -p "$3"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=$2/$(basename "$f" .aar)
    [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
    rm -rf "$d"; x "$f" "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -e "$j" ] && x "$j" "$3"; done
    if [ -d "$d/res" ]; then   # aapt v1 reads neither <id name/> nor format on android: attrs
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d"
  done
  rm -rf "$3/META-INF"
}
unpack $T/aar-files/main $T/aar $T/classes
unpack $T/aar-files/test $T/aar-test $T/test-classes
# ARouter's support-library dependency: its classes only, no resources
rm -rf $T/aar/support-compat-*/res
if [ -f "$APK" ] && [ -d "$GEN" ] && [ -z "$(find src/main/res src/main/assets $MANIFEST $T/aar-files/main -newer "$APK" | head -1)" ]; then exit 0; fi
res=(); pkgs=()
for d in "$T"/aar/*/; do
  [ -d "${d}res" ] && res+=(-S "${d}res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)")
done
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $MANIFEST | head -1)
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M $MANIFEST -S src/main/res "${res[@]}" -A src/main/assets -I "$FRAMEWORK" -J "$GEN" -F "$APK"
# One full R for the app; each library package gets an R whose nested classes extend the app's.
appR=$GEN/${app//.//}/R.java
sed -i 's/public static final class /public static class /' "$appR"
kinds=$(sed -n 's/^    public static class \([a-z_]*\) {.*/\1/p' "$appR")
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = "$app" ] && continue
  mkdir -p "$GEN/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for k in $kinds; do echo "  public static final class $k extends $app.R.$k {}"; done
    echo "}"; } > "$GEN/${p//.//}/R.java"
done
