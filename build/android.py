#!/usr/bin/env python3
"""Android build steps that Maven has no plug-in for, run by exec-maven-plugin.

1. Unpack every AAR that Maven copied to target/aars: its classes.jar and libs/*.jar go into
   target/classes (test AARs into target/test-classes), its res/ into target/aar-res/<name>,
   rewritten for Debian's aapt v1.
2. Run aapt once over the app's and the libraries' resources: R.java for the app and for each
   library package, and the resource package target/resources.ap_.
3. Write com/android/tools/test_config.properties, where Robolectric finds them.

Usage: android.py <project dir> <build dir> <framework-res.apk>
"""
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

project, target, framework = sys.argv[1], sys.argv[2], sys.argv[3]
aars = os.path.join(target, "aars")
res_out = os.path.join(target, "aar-res")
gen = os.path.join(target, "generated-sources", "r")
manifest = os.path.join(project, "src", "main", "AndroidManifest.xml")
app_res = os.path.join(project, "src", "main", "res")
assets = os.path.join(project, "src", "main", "assets")
APP_PACKAGE = "com.telmefen.abcleaner"


def unpack_jar(data, dest):
    with zipfile.ZipFile(data) as jar:
        for name in jar.namelist():
            if (name.endswith(".class") and not name.startswith("META-INF/")) or name.endswith(".kotlin_module"):
                jar.extract(name, dest)


def rewrite_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'^\s*<macro [^\n]*\n', "", text, flags=re.M)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+)%</dimen>',
                  lambda m: '<item name="%s" type="dimen" format="float">%s</item>'
                  % (m.group(1), float(m.group(2)) / 100), text)
    return text


def qualifier_too_new(folder):
    m = re.search(r"-v(\d+)$", folder)
    return m is not None and int(m.group(1)) >= 30


def copy_res(src, dest):
    for folder in sorted(os.listdir(src)):
        if qualifier_too_new(folder):
            continue
        for root, _, files in os.walk(os.path.join(src, folder)):
            for name in files:
                path = os.path.join(root, name)
                out = os.path.join(dest, os.path.relpath(path, src))
                os.makedirs(os.path.dirname(out), exist_ok=True)
                if name.endswith(".xml"):
                    text = open(path, encoding="utf-8").read()
                    if folder.startswith("values"):
                        text = rewrite_values(text)
                    else:
                        text = text.replace('"@id/', '"@+id/')
                    open(out, "w", encoding="utf-8").write(text)
                else:
                    shutil.copyfile(path, out)


def library_package(aar):
    text = aar.read("AndroidManifest.xml").decode("utf-8")
    return re.search(r'package="([^"]+)"', text).group(1)




def newest(*paths):
    times = [0.0]
    for path in paths:
        for root, _, files in os.walk(path):
            times += [os.path.getmtime(os.path.join(root, name)) for name in files]
    return max(times + [os.path.getmtime(manifest), os.path.getmtime(__file__)])


# Debian's aapt v1 links against API 29's framework-res, which lacks foregroundServiceType
# "specialUse" (API 34). aapt reads a copy of the manifest with the placeholder flag
# "mediaProjection" there; that value is then set to specialUse's in the linked binary manifest,
# which Robolectric's PackageManager reads. test_config.properties names the real manifest.
FGS_TYPE_ATTR, PLACEHOLDER, SPECIAL_USE = 0x01010599, 0x20, 0x40000000


def set_special_use(axml):
    data, ids = bytearray(axml), []
    pos = struct.unpack_from("<H", data, 2)[0]
    while pos < len(data):
        kind, header, size = struct.unpack_from("<HHI", data, pos)
        if kind == 0x0180:  # resource ids of the attribute names
            ids = struct.unpack_from("<%dI" % ((size - header) // 4), data, pos + header)
        elif kind == 0x0102:  # start tag: its attributes
            start, attr_size, count = struct.unpack_from("<HHH", data, pos + header + 8)
            for i in range(count):
                attr = pos + header + start + i * attr_size
                name, = struct.unpack_from("<I", data, attr + 4)
                if name < len(ids) and ids[name] == FGS_TYPE_ATTR and struct.unpack_from("<I", data, attr + 16)[0] == PLACEHOLDER:
                    struct.pack_into("<I", data, attr + 16, SPECIAL_USE)
        pos += size
    return bytes(data)


package = os.path.join(target, "resources.ap_")
if os.path.exists(package) and os.path.getmtime(package) > newest(app_res, assets, aars):
    sys.exit(0)  # nothing changed since the last run
shutil.rmtree(res_out, ignore_errors=True)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
packages, res_dirs = [], []
for name in sorted(os.listdir(aars)):
    if not name.endswith(".aar"):
        continue
    classes = os.path.join(target, "test-classes" if name.startswith("androidx.test") else "classes")
    with zipfile.ZipFile(os.path.join(aars, name)) as aar:
        for entry in aar.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with aar.open(entry) as data:
                    unpack_jar(data, classes)
        if name.startswith("androidx.test"):
            continue
        packages.append(library_package(aar))
        if any(e.startswith("res/") for e in aar.namelist()):
            unpacked = os.path.join(target, "aar-unpacked", name[:-4])
            shutil.rmtree(unpacked, ignore_errors=True)
            aar.extractall(unpacked, [e for e in aar.namelist() if e.startswith("res/")])
            dest = os.path.join(res_out, name[:-4])
            copy_res(os.path.join(unpacked, "res"), dest)
            if os.path.isdir(dest):
                res_dirs.append(dest)

text = open(manifest, encoding="utf-8").read()
assert "mediaProjection" not in text
aapt_manifest = os.path.join(target, "aapt-manifest", "AndroidManifest.xml")
os.makedirs(os.path.dirname(aapt_manifest), exist_ok=True)
open(aapt_manifest, "w", encoding="utf-8").write(text.replace('"specialUse"', '"mediaProjection"'))
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "--extra-packages", ":".join(p for p in dict.fromkeys(packages) if p != APP_PACKAGE),
           "-M", aapt_manifest, "-S", app_res]
for folder in res_dirs:
    command += ["-S", folder]
if os.path.isdir(assets):
    command += ["-A", assets]
command += ["-I", framework, "-J", gen, "-F", package]
subprocess.run(command, check=True)
with zipfile.ZipFile(package) as linked:
    entries = [(info, linked.read(info)) for info in linked.infolist()]
with zipfile.ZipFile(package, "w") as out:
    for info, data in entries:
        out.writestr(info, set_special_use(data) if info.filename == "AndroidManifest.xml" else data)

# core 1.7+ reads ColorStateListItem_android_lStar, which aapt v1 cannot make from android:lStar.
for root, _, files in os.walk(gen):
    for name in files:
        path = os.path.join(root, name)
        text = open(path, encoding="utf-8").read()
        m = re.search(r"public static (final )?int ColorStateListItem_lStar\s*=\s*(\w+);", text)
        if m and "ColorStateListItem_android_lStar" not in text:
            text = text.replace(m.group(0), m.group(0) + "\n        public static %sint ColorStateListItem_android_lStar = %s;"
                                % (m.group(1) or "", m.group(2)))
            open(path, "w", encoding="utf-8").write(text)

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as out:
    out.write("android_resource_apk=%s\n" % package)
    out.write("android_merged_manifest=%s\n" % manifest)
    out.write("android_custom_package=%s\n" % APP_PACKAGE)
    if os.path.isdir(assets):
        out.write("android_merged_assets=%s\n" % assets)
