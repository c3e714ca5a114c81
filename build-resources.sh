#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that Maven copied to target/aar-files, builds
# the two bundled databases from their SQL scripts, links the app's and the AARs' res with aapt2
# into R.java and a resource APK, and writes the test_config.properties through which Robolectric
# loads them.
set -euo pipefail
cd "$(dirname "$0")"
out=target
rm -rf "$out/flat" "$out/assets" "$out/generated-sources/r"
mkdir -p "$out/flat" "$out/assets" "$out/generated-sources/r" "$out/test-classes/com/android/tools"

for file in "$out"/aar-files/*/*.aar; do
    dir="$out/aar/$(basename "$(dirname "$file")")/$(basename "$file" .aar)"
    [ -d "$dir" ] || (mkdir -p "$dir" && cd "$dir" && jar xf "$OLDPWD/$file")
done

for sql in src/main/sql/*.sql; do
    sqlite3 "$out/assets/$(basename "$sql" .sql)" < "$sql"
done

overlays=()
packages=()
for aar in "$out"/aar/main/*/; do
    [ -d "$aar/res" ] || continue
    name=$(basename "$aar")
    aapt2 compile --dir "$aar/res" -o "$out/flat/$name.zip"
    overlays+=(-R "$out/flat/$name.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
done
aapt2 compile --dir src/main/res -o "$out/flat/app.zip"

aapt2 link -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml --auto-add-overlay \
    "${overlays[@]}" -R "$out/flat/app.zip" -A "$out/assets" \
    --java "$out/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -o "$out/resources.apk"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/resources.apk
android_merged_assets=$PWD/$out/assets
android_custom_package=com.jaldarex.pushupsworkout
PROPS
