#!/bin/sh
# Unpacks the AAR libraries (classes into target/classes, res/ for aapt), then compiles the app's
# and the libraries' resources into R classes and target/resources.ap_.
set -e
t=$PWD/target; mkdir -p $t/generated-sources/r $t/assets $t/classes
res="-S src/main/res"; pk=""
for a in $t/aars/*.aar; do
  d=${a%.aar}; n=$(basename $d)
  if [ ! -d $d ]; then
    mkdir -p $d
    (cd $d && jar xf $a && if [ -f classes.jar ]; then cd $t/classes && jar xf $d/classes.jar; fi
     for j in $d/libs/*.jar; do [ -f "$j" ] && (cd $t/classes && jar xf $j); done; true)
    # aapt v1 (API 29) reads no <id name=".."/> shorthand, no format on android: attrs in a styleable,
    # no forward @id/ in layouts, no fraction dimens, and knows no android:lStar or the v30+ system colours
    if [ -d $d/res ]; then
      rm -rf $d/res/*-v3[0-9]* $d/res/*-v3[0-9]
      find $d/res -path '*/values*' -name '*.xml' -exec perl -pi -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="$1"/>|g; s|<attr format="[^"]*" name="(android:[^"]*)"\s*/>|<attr name="$1"/>|g; s|<attr name="(android:[^"]*)" format="[^"]*"\s*/>|<attr name="$1"/>|g; s|<dimen name="([^"]*)">(\d+%)</dimen>|<item name="$1" type="dimen" format="fraction">$2</item>|g; s|\s*<attr name="android:lStar"\s*/>||g; s| android:lStar="[^"]*"||g' {} +
      find $d/res -path '*/layout*' -name '*.xml' -exec perl -pi -e 's|"\@id/|"\@+id/|g' {} +
      find $d/res -path '*/color*' -name '*.xml' -exec perl -pi -e 's| android:lStar="[^"]*"||g' {} +
    fi
  fi
  [ -d $d/assets ] && cp -r $d/assets/. $t/assets/  # library assets (e.g. threetenabp's TZDB.dat)
  # these libraries' resources clash with others' in aapt v1's one table (Braze's UI: dimens it can't read); their classes stay
  case $n in instantsearch-android|exoplayer-ui|android-sdk-ui) continue;; esac
  [ -d $d/res ] && res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pk="$pk:$p"
done
rm -f $t/classes/META-INF/MANIFEST.MF
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml $res \
  -A $t/assets -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pk#:}:com.cyvinex.ssa" -F $t/resources.ap_
# androidx.core reads ColorStateListItem_android_lStar, which API 29 lacks: it reads the app's lStar instead
find $t/generated-sources/r -name R.java -exec perl -pi -e 's|^(\s*public static (final )?int ColorStateListItem_lStar = (\d+);)|$1\n        public static $2int ColorStateListItem_android_lStar = $3;|' {} +
# aapt v1 knows no res/navigation: the graphs are res/xml files, and R.navigation names them too
NAV="$(grep -l '<navigation' src/main/res/xml/*.xml 2>/dev/null | xargs -r -n1 basename | sed 's/\.xml$//' | tr '\n' ' ')" perl -0pi -e 'my %n = map { $_ => 1 } split " ", $ENV{NAV}; if (/public static final class xml \{(.*?)\n    \}/s) { my $b = join "", map { "$_\n" } grep { /int (\w+)\s*=/ && $n{$1} } split /\n/, $1; s/(    public static final class xml \{)/    public static final class navigation {\n$b    }\n$1/ }' $t/generated-sources/r/com/valnedor/sg/channel8news/R.java
