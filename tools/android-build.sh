#!/usr/bin/env bash
# Run by Maven in generate-sources, after target/aars.txt lists the AAR dependencies.
# Unpacks each AAR (its jars into target/classes), links the app's res with the libraries'
# res by Debian's aapt into target/resources.ap_, pins every app resource to the id that the
# committed R.java gives it, and writes an R class for each library from the linked table.
set -euo pipefail
T=target; FW=/usr/share/android-framework-res/framework-res.apk
R_JAVA=src/main/java/com/seldaro/agedface/R.java
rm -rf $T/aar $T/res $T/gen-r $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/gen-r $T/generated-sources/r

libres=()
for aar in $(tr ':' ' ' < $T/aars.txt); do
  d=$T/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes -x 'META-INF/*'
  done
  if [ -d "$d/res" ]; then
    # aapt2-only syntax that aapt v1 rejects
    find "$d/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
      -e 's#"@id/#"@+id/#g' {} +
    libres+=(-S "$d/res")
  fi
done

# The app's res, with each resource it defines pinned to its id in R.java.
cp -r src/main/res $T/res
awk -v res=$T/res '
  /public static final class [a-z]+ /{ type=$5 }
  /public static int [A-Za-z0-9_]+ = 0x/{
    name=$4; id=$6; sub(/;/, "", id)
    if (type == "id") { print "<item type=\"id\" name=\"" name "\"/>"; pub[++n] = type " " name " " id; next }
    if (type == "style") gsub(/_/, ".", name)
    cmd = (type ~ /^(color|dimen|string|array|style)$/) ? \
      "grep -qs \"name=\\\"" name "\\\"\" " res "/values*/*.xml" : "ls " res "/" type "*/" name ".* >/dev/null 2>&1"
    if (system(cmd) == 0) pub[++n] = type " " name " " id
  }
  END { for (i = 1; i <= n; i++) { split(pub[i], p, " ")
    print "<public type=\"" p[1] "\" name=\"" p[2] "\" id=\"" p[3] "\"/>" } }
' $R_JAVA | { echo '<resources>'; cat; echo '</resources>'; } > $T/public.xml
mv $T/public.xml $T/res/values/public.xml

aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW \
  -S $T/res "${libres[@]}" -A src/main/assets -F $T/resources.ap_ \
  -J $T/gen-r --output-text-symbols $T/gen-r

# One R class per library, with only its own symbols, valued as in the linked table.
for d in $T/aar/*; do
  [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
  out=$T/generated-sources/r/${pkg//.//}
  mkdir -p "$out"
  awk -v pkg="$pkg" '
    NR == FNR { key = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[key] = v; next }
    ($2 " " $3) in val && !seen[$2 " " $3]++ {
      mod = ($1 == "int") ? "final int" : "int[]"
      body[$2] = body[$2] "    public static " mod " " $3 " = " val[$2 " " $3] ";\n"
    }
    END { print "package " pkg ";\npublic final class R {"
      for (t in body) print "  public static final class " t " {\n" body[t] "  }"
      print "}" }
  ' $T/gen-r/R.txt "$d/R.txt" > "$out/R.java"
done
