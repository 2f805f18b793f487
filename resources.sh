#!/bin/bash
# Run by Maven: puts the AARs' classes on the class path; links all resources with aapt for Robolectric.
set -e
cd "$(dirname "$0")"
T=$PWD/target
rm -rf $T/aar $T/ids; mkdir -p $T/aar $T/classes/com/android/tools $T/generated-sources/r $T/ids/values
res=(-S src/main/res); assets=(); pkgs=()
for a in $T/aars/*.aar; do
    d=$T/aar/$(basename $a .aar); unzip -qo $a -d $d
    for j in $d/classes.jar $d/libs/*.jar; do if [ -f $j ]; then unzip -qo $j -d $T/classes; fi; done
    if [ -d $d/res ]; then res+=(-S $d/res); fi
    if [ -d $d/assets ]; then assets+=(-A $d/assets); fi
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
grep -rl '<id name=' $T/aar | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
{ echo '<resources>'; grep -rhoE '@\+id/\w+' $T/aar/*/res/layout* | sort -u | sed 's|@+id/\(.*\)|<item type="id" name="\1"/>|'; echo '</resources>'; } > $T/ids/values/ids.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -S $T/ids "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ -J $T/generated-sources/r \
    --extra-packages $(IFS=:; echo "${pkgs[*]}")
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' $PWD/src/main/AndroidManifest.xml $T/resources.ap_ \
    > $T/classes/com/android/tools/test_config.properties
