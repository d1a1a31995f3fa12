#!/bin/sh
# Makes R.java and target/resources.ap_ from the app's resources and those of the support AARs.
set -e
cd target
mkdir -p classes test-classes generated-sources/r
res= pkgs=
for aar in dependency/*/*.aar; do
  d=${aar%.aar}
  unzip -qo "$aar" -d "$d"
  if [ "${aar#dependency/test/}" != "$aar" ]; then
    unzip -qo "$d/classes.jar" -d test-classes; continue
  fi
  unzip -qo "$d/classes.jar" -d classes
  [ -d "$d/res" ] && res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" \
  -J generated-sources/r -F resources.ap_
