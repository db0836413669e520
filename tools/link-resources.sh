#!/usr/bin/env bash
# Unpacks the AARs and jars in target/deps into target/classes, links all resources with aapt into
# target/app-resources.ap_ and compiles the AARs' R classes (the app keeps its own R.java).
set -e
cd target
rm -rf aar r && mkdir -p aar r classes
res=() pkgs=()
for f in deps/*; do
    d=aar/$(basename "$f")
    unzip -qo "$f" -d "$d"
    [ "${f%.jar}" != "$f" ] && cp -r "$d"/. classes && continue
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
    if [ -d "$d/res" ]; then
        sed -i -E 's#<id name=#<item type="id" name=#; /<attr name="android:lStar"/d' "$d"/res/values*/*.xml 2>/dev/null || true
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
    fi
done
aapt package -f --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F app-resources.ap_ -m -J r \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
rm r/com/example/mylabpulse/R.java
javac -nowarn -d classes $(find r -name R.java)
