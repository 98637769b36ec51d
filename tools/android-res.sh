#!/usr/bin/env bash
# Android resources for a Maven build (no Android Gradle Plugin, no SDK download).
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin:build-classpath
# wrote target/aars.txt (the AAR files of the whole dependency tree, all scopes, in Maven's order).
#  1. unpacks each AAR to target/aar/NAME and its classes.jar (and libs/*.jar) into target/classes,
#     so that javac and surefire both see them, renaming old support-library references to androidx
#     on the way (tools/Jetify.java: SmartRefreshLayout 2.x on Maven Central is built on the support library);
#  2. compiles each AAR's res/ and src/main/res with Debian's aapt2 (Android 10; same package as aapt);
#  3. links them once against API 29's framework-res.apk, the app's resources winning over the AARs':
#     the app's R.java -> target/generated-sources/r (a source root), all ids -> target/R.txt,
#     compiled resources (+ binary manifest, + src/main/assets if present) -> target/resources.ap_;
#  4. writes an R.java for every AAR's package, with the names of that AAR's R.txt;
#  5. writes Robolectric's com/android/tools/test_config.properties into target/test-classes.
set -euo pipefail
T=${1:-target}
BASE=$(pwd)
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)

rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=()
declare -A rtxt   # package -> R.txt files of the AARs with that package
jars=()
for f in $(tr ':' ' ' < "$T/aars.txt"); do
  d="$T/aar/$(basename "$f" .aar)"
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && jars+=("$j"); done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -s "$d/R.txt" ] && rtxt[$pkg]+=" $d/R.txt"
  # aapt2 -R: the last given wins, so AARs go in reverse Maven order (dependencies first) and the app last
  if [ -d "$d/res" ]; then
    aapt2 compile --dir "$d/res" -o "$d.flat.zip"
    res=(-R "$d.flat.zip" "${res[@]}")
  fi
done

# all AAR classes into target/classes, support-library names renamed to androidx (tools/Jetify.java)
java "$BASE/tools/Jetify.java" "$T/classes" "${jars[@]}"

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 compile --dir src/main/res -o "$T/app.flat.zip"
aapt2 link --auto-add-overlay --manifest src/main/AndroidManifest.xml -I "$FW" "${res[@]}" -R "$T/app.flat.zip" \
  "${assets[@]}" --java "$T/generated-sources/r" --output-text-symbols "$T/R.txt" -o "$T/resources.ap_"

# R.java of each AAR's package: the names in that AAR's R.txt, with the ids aapt gave them ($T/R.txt).
# (aapt --extra-packages would write the whole 2 MB R.java once per package: ~8 s more aapt, ~19 s more javac.)
for p in "${!rtxt[@]}"; do
  mkdir -p "$T/generated-sources/r/${p//.//}"
  awk -v pkg="$p" '
    NR == FNR { k = $2 " " $3; sub(/^[^ ]+ [^ ]+ [^ ]+ /, ""); id[k] = $0; next }
    (($2 " " $3) in id) && !seen[$2 " " $3]++ {
      body[$2] = body[$2] sprintf("    public static final %s %s = %s;\n", $1, $3, id[$2 " " $3]) }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
          print "}" }' "$T/R.txt" ${rtxt[$p]} > "$T/generated-sources/r/${p//.//}/R.java"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_custom_package=$APP_PKG
EOF
