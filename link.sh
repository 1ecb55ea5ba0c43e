#!/usr/bin/env bash
# Links the app's resources for Robolectric: writes values/public.xml from R.java, takes the images and
# fonts that the JavaScript bundle brings from npm packages, and links all with aapt into target/app.ap_.
# Usage: bash link.sh ANDROID_ALL_JAR MONITOR_AAR (run by mvn test)
set -euo pipefail
r=src/main/java/com/sv/socratesebook/R.java
g=target/res
rm -rf $g target/npm
mkdir -p $g/values $g/drawable-mdpi $g/raw target/npm/assets/fonts
awk '/static final class/ { t = $5 }
  /static int/ { sub(";", "", $6); printf "<public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n", t, $4, $6 }
  BEGIN { print "<resources>" } END { print "</resources>" }' $r > $g/values/public.xml
cd target/npm
for p in expo-router@5.1.9 @react-navigation/elements@2.9.46 @expo/vector-icons@14.1.0 @expo-google-fonts/quicksand@0.4.1; do
  mkdir -p node_modules/${p%@*}
  tar xzf "$(npm pack -q $p)" -C node_modules/${p%@*} --strip-components=1
done
for f in node_modules/@expo-google-fonts/quicksand/*/Quicksand_*.ttf; do
  cp $f assets/fonts/Quicksand-${f##*_[0-9][0-9][0-9]}
done
# React Native's name for a bundled file: its path lowercased, '/' to '_', all else but a-z, 0-9 and '_' dropped
find node_modules assets -name '*.png' -o -name '*.ttf' | while read -r f; do
  n=$(echo "${f%.*}" | tr A-Z/ a-z_ | tr -cd a-z0-9_)
  if grep -q " int $n = " ../../$r; then
    case $f in *.png) cp $f ../res/drawable-mdpi/$n.png ;; *) cp $f ../res/raw/$n.ttf ;; esac
  fi
done
cd ..
jar xf "$2" classes.jar
cd ..
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S $g -S src/main/res -I "$1" -F target/app.ap_
