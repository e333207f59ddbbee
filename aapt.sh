#!/bin/sh
# sh aapt.sh AAR... : unpack each AAR, put its jars' classes into target/classes, link all res
# with aapt v1 into target/res.apk, compile R for the app and for every library package.
set -e
mkdir -p target/aar target/r
S= P=
for a; do
  d=target/aar/$(basename $a .aar); unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d target/classes || [ $? = 1 ]; done
  if [ -d $d/res ]; then
    S="$S -S $d/res"
    P="$P:$(sed -n '/package="/{s/.*package="\([^"]*\)".*/\1/p;q}' $d/AndroidManifest.xml)"
  fi
done
# aapt v1 knows no <id> tag and rejects a format on android: attrs
find target/aar -path '*/res/values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/' {} +
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res $S --extra-packages ${P#:} -J target/r -F target/res.apk
javac -d target/classes $(find target/r -name R.java)
