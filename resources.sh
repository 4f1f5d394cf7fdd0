# Run in target/: unpacks the AARs into classes/, makes R and r.apk.
set -e
mkdir -p aar gen classes
for aar in $(tr : '\n' < classpath.txt | grep '\.aar$'); do
  dir=aar/$(echo $aar | tr / _)
  unzip -qo $aar -d $dir
  [ ! -f $dir/classes.jar ] || unzip -qo $dir/classes.jar -d classes
  [ ! -d $dir/res ] || res="$res -S $dir/res"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res -J gen -F r.apk \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages android.support.compat:android.support.v7.recyclerview:com.bralevo.push:com.huawutong.taomaoshengqian
javac -nowarn -d classes $(find gen -name '*.java')
