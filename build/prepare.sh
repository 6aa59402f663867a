#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the AARs' classes on the class path, compiles the
# resources with Debian's aapt against the app's own R.java ids, and writes Robolectric's config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk

# 1. Classes: each AAR's classes.jar and libs/*.jar into the class folder of its scope.
mkdir -p $T/classes $T/test-classes $T/aar-x
for aar in $T/aars/test/*.aar; do
    name=$(basename "$aar" .aar)
    x=$T/aar-x/$name
    if [ ! -d "$x" ]; then
        mkdir -p "$x" && unzip -q -o "$aar" -d "$x"
        # aapt v1 can't read what newer tools write into the resources.
        if [ -d "$x/res" ]; then
            rm -rf "$x"/res/*-v3[0-9]*
            find "$x/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
                -e 's/<id name=/<item type="id" name=/g' \
                -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
                -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g' \
                -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
            find "$x/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
        fi
    fi
    if [ -f "$T/aars/main/$name.aar" ]; then dest=$T/classes; else dest=$T/test-classes; fi
    for jar in "$x/classes.jar" "$x"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
    done
done

# 2. The app's resources, with every resource the code or its tests name pinned to its value in
# R.java.
rm -rf $T/app-res && cp -r src/main/res $T/app-res
{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    grep -rhoP '(?<![\w.])R\.\w+\.\w+' src/main/java stubs/android src/test/java --include=*.java \
        --exclude=R.java | sort -u | while IFS=. read -r _ type name; do
        id=$(awk -v t="$type" -v n="$name" '
            $0 ~ "class " t " " { inside = 1; next }
            inside && $0 ~ "class " { inside = 0 }
            inside && $0 ~ "int " n " = " { gsub(/[;]/, "", $NF); print $NF; exit }' \
            src/main/java/com/ant/cozum/izle/R.java)
        [ -n "$id" ] || { echo "R.$type.$name is not in R.java" >&2; exit 1; }
        echo "    <public type=\"$type\" name=\"$name\" id=\"$id\"/>"
        if [ "$type" = id ]; then echo "    <item type=\"id\" name=\"$name\"/>"; fi
    done
    echo '</resources>'
} > $T/app-res/values/public.xml

# 3. aapt: the resource table for Robolectric and the libraries' R classes.
res_args=() pkgs=()
for x in $T/aar-x/*; do
    [ -f "$T/aars/main/$(basename "$x").aar" ] || continue
    if [ -d "$x/res" ]; then res_args+=(-S "$x/res"); fi
    pkgs+=("$(grep -oP 'package="\K[^"]+' "$x/AndroidManifest.xml")")
done
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S $T/app-res "${res_args[@]}" \
    -I $FW --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -F $T/resources.ap_ -m -J $T/generated-sources/r
rm $T/generated-sources/r/com/ant/cozum/izle/R.java

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.ant.cozum.izle
EOF

# 4. The stand-in server's names and a throw-away certificate for them (see stubs/host).
printf '127.0.0.1 video-service.example\n127.0.0.1 yayinevi.example\n' > $T/hosts
if [ ! -f $T/stub-trust.jks ]; then
    keytool -genkeypair -keystore $T/stub-key.jks -storepass changeit -keypass changeit \
        -alias stub -keyalg RSA -validity 3650 -dname CN=video-service.example \
        -ext SAN=dns:video-service.example,dns:yayinevi.example >/dev/null 2>&1
    keytool -exportcert -keystore $T/stub-key.jks -storepass changeit -alias stub -file $T/stub.cer >/dev/null 2>&1
    keytool -importcert -noprompt -keystore $T/stub-trust.jks -storepass changeit -alias stub -file $T/stub.cer >/dev/null 2>&1
fi
