#!/bin/bash
# Fetches the AARs, puts their classes in target/classes, links all resources with aapt (R sources into $1).
set -e
cd "$(dirname "$0")/.."
T=$PWD/target A=$PWD/target/aar R=$1 M=src/main/AndroidManifest.xml
L="androidx.activity:activity:1.2.4 androidx.annotation:annotation-experimental:1.0.0 androidx.appcompat:appcompat:1.3.1 androidx.appcompat:appcompat-resources:1.3.1 androidx.arch.core:core-runtime:2.1.0 androidx.asynclayoutinflater:asynclayoutinflater:1.0.0 androidx.cardview:cardview:1.0.0 androidx.constraintlayout:constraintlayout:2.1.0 androidx.coordinatorlayout:coordinatorlayout:1.1.0 androidx.core:core:1.5.0 androidx.cursoradapter:cursoradapter:1.0.0 androidx.customview:customview:1.0.0 androidx.documentfile:documentfile:1.0.0 androidx.drawerlayout:drawerlayout:1.0.0 androidx.dynamicanimation:dynamicanimation:1.0.0 androidx.exifinterface:exifinterface:1.0.0 androidx.fragment:fragment:1.3.6 androidx.interpolator:interpolator:1.0.0 androidx.legacy:legacy-support-core-ui:1.0.0 androidx.legacy:legacy-support-core-utils:1.0.0 androidx.lifecycle:lifecycle-livedata:2.0.0 androidx.lifecycle:lifecycle-livedata-core:2.3.1 androidx.lifecycle:lifecycle-runtime:2.3.1 androidx.lifecycle:lifecycle-viewmodel:2.3.1 androidx.lifecycle:lifecycle-viewmodel-savedstate:2.3.1 androidx.loader:loader:1.0.0 androidx.localbroadcastmanager:localbroadcastmanager:1.0.0 androidx.print:print:1.0.0 androidx.recyclerview:recyclerview:1.1.0 androidx.savedstate:savedstate:1.1.0 androidx.slidingpanelayout:slidingpanelayout:1.0.0 androidx.swiperefreshlayout:swiperefreshlayout:1.1.0 androidx.tracing:tracing:1.0.0 androidx.transition:transition:1.2.0 androidx.vectordrawable:vectordrawable:1.1.0 androidx.vectordrawable:vectordrawable-animated:1.1.0 androidx.versionedparcelable:versionedparcelable:1.1.1 androidx.viewpager:viewpager:1.0.0 androidx.viewpager2:viewpager2:1.0.0 com.github.bumptech.glide:gifdecoder:4.11.0 com.github.bumptech.glide:glide:4.11.0 com.google.android.material:material:1.4.0 com.jakewharton:butterknife:10.2.3 com.jakewharton:butterknife-runtime:10.2.3 com.qmuiteam:qmui:2.0.1 io.github.youth5201314:banner:2.2.3 androidx.test:monitor:1.8.0"
mkdir -p $A $T/classes $T/test-classes/com/android/tools src/main/assets $R
if [ "$(cat $A/ok 2>/dev/null)" != "$L" ]; then
printf '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><build><plugins><plugin><artifactId>maven-dependency-plugin</artifactId><version>3.9.0</version><configuration><outputDirectory>%s</outputDirectory><artifactItems>%s</artifactItems></configuration></plugin></plugins></build></project>' $A "$(printf '<artifactItem><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>aar</type></artifactItem>' ${L//:/ })" >$A/pom.xml
mvn -B -q -f $A/pom.xml dependency:copy
for f in $A/*.aar; do d=${f%.aar}; rm -rf $d; unzip -qo $f -d $d; unzip -qo $d/classes.jar -d $T/classes; done
sed -i -E 's/<id name=/<item type="id" name=/g;s/<attr format="[^"]*" name="android:/<attr name="android:/g' $A/*/res/values*/*.xml
sed -i 's/"@id\//"@+id\//g' $A/*/res/layout*/*.xml
echo "$L" >$A/ok
fi
[ -f $T/res.apk ] && [ -z "$(find src/main/res src/main/assets $M tools -newer $T/res.apk)" ] && exit
S= P=org.litepal
for d in $A/*/res; do S="$S -S $d" P=$P:$(grep -o 'package="[^"]*' ${d%res}AndroidManifest.xml | cut -c10-); done
aapt package -f -m --auto-add-overlay -S src/main/res $S -A src/main/assets -M $M -I /usr/share/android-framework-res/framework-res.apk --extra-packages $P -J $R -F $T/res.apk
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.yq.xiaocanguan\n' $PWD/$M $T/res.apk >$T/test-classes/com/android/tools/test_config.properties
