#!/usr/bin/env python3
"""Build step (generate-sources): puts each AAR's classes on the class path (target/classes), gives its res/
to aapt after the rewrites aapt v1 needs, links the app's resources and writes R for the app and each library,
and writes Robolectric's test_config.properties."""
import os, re, shutil, subprocess, sys, zipfile, glob

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(base, 'target')
aars = os.path.join(target, 'aars')
libs = os.path.join(target, 'aar-res')
classes = os.path.join(target, 'classes')
rdir = os.path.join(target, 'generated-sources', 'r')
manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
apk = os.path.join(target, 'resources.ap_')


def rewrite_values(text, macros):
    text = re.sub(r'<macro name="[^"]*">.*?</macro>\s*', '', text, flags=re.S)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    text = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]*)">([\d.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    def styleable(m):
        seen = set()

        def attr(a):
            name = re.search(r'name="([^"]*)"', a.group(0)).group(1)
            if name in seen and a.group(0).endswith('/>'):
                return ''
            seen.add(name)
            return re.sub(r'\s+format="[^"]*"', '', a.group(0)) if name.startswith('android:') else a.group(0)
        return re.sub(r'<attr\b[^>]*>', attr, m.group(0))
    return re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)


def copy_res(src, dst):
    macros = {}
    for f in glob.glob(os.path.join(src, 'values*', '*.xml')):
        for m in re.finditer(r'<macro name="([^"]*)">(.*?)</macro>', open(f, encoding='utf-8').read(), re.S):
            macros[m.group(1)] = m.group(2).strip()
    for d in os.listdir(src):
        v = re.search(r'-v(\d+)', d)
        if v and int(v.group(1)) > 34:
            continue
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            s, t = os.path.join(src, d, f), os.path.join(dst, d, f)
            if not f.endswith('.xml'):
                shutil.copy(s, t)
                continue
            text = open(s, encoding='utf-8').read()
            if d.startswith('values'):
                text = rewrite_values(text, macros)
            else:
                text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
                if d.startswith('layout'):
                    text = text.replace('"@id/', '"@+id/')
            open(t, 'w', encoding='utf-8').write(text)


def main():
    stamp = os.path.join(target, 'aar.stamp')
    packages = []
    res_dirs = []
    listed = '\n'.join(sorted(os.listdir(aars)))
    fresh = not os.path.exists(stamp) or open(stamp).read() != listed
    if fresh:
        shutil.rmtree(libs, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(aars, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(libs, name)
        with zipfile.ZipFile(aar) as z:
            pkg = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode('utf-8')).group(1)
            has_res = any(n.startswith('res/') and not n.endswith('/') for n in z.namelist())
            if fresh:
                tmp = os.path.join(target, 'aar-tmp', name)
                z.extractall(tmp)
                for jar in [os.path.join(tmp, 'classes.jar')] + glob.glob(os.path.join(tmp, 'libs', '*.jar')):
                    if os.path.exists(jar):
                        with zipfile.ZipFile(jar) as j:
                            for n in j.namelist():
                                if n.endswith('.class') and not n.startswith('META-INF/'):
                                    j.extract(n, classes)
                if has_res:
                    copy_res(os.path.join(tmp, 'res'), os.path.join(out, 'res'))
        if has_res:
            packages.append(pkg)
            res_dirs.append(os.path.join(out, 'res'))
    if fresh:
        shutil.rmtree(os.path.join(target, 'aar-tmp'), ignore_errors=True)
        open(stamp, 'w').write(listed)
    os.makedirs(rdir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '-M', manifest, '-S', os.path.join(base, 'src', 'main', 'res')]
    for r in res_dirs:
        cmd += ['-S', r]
    cmd += ['--auto-add-overlay', '-I', os.path.join(target, 'android-link.jar'), '-J', rdir, '-F', apk,
            '--extra-packages', ':'.join(sorted(set(packages)))]
    subprocess.run(cmd, check=True)
    conf = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=in.valletor.torrent\n'
                % (apk, manifest))


if __name__ == '__main__':
    sys.exit(main())
