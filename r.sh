#!/bin/bash
# Unpacks the Android libraries (.aar) that Maven fetched, puts their classes beside the app's,
# and compiles the app's and the libraries' resources with aapt: an R class for each package
# and the resource table that Robolectric loads.
set -e
cd "$(dirname "$0")"
out=target/generated-sources/r
mkdir -p $out target/classes target/test-classes/com/android/tools
args=() pkgs=()
for f in target/aar/*.aar; do
  d=${f%.aar}
  rm -rf "$d"; mkdir -p "$d"
  (cd "$d" && jar xf "../$(basename "$f")")
  (cd target/classes && jar xf "../../$d/classes.jar")
  if [ -d "$d/res" ]; then
    # aapt reads ids only as <item type="id">, and takes a format on a framework attribute as
    # a second definition of it; it wants an id made (@+id) before a layout names it.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' -e 's#<attr name="android:lStar"/>##g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    args+=(-S "$d/res")
  fi
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" -J $out -F target/resources.ap_
# The framework that aapt knows has no android:lStar; androidx.core reads it through the
# library's own lStar entry instead.
find $out -name R.java -exec sed -i 's#^\( *public static final int ColorStateListItem_\)lStar = \([0-9]*\);#&\n\1android_lStar = \2;#' {} +
cat > target/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.hg.moneymanager.budgetapp
P
