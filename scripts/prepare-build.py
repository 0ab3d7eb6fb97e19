#!/usr/bin/env python3
"""generate-sources step of the Maven build (see pom.xml).

1. Unpacks classes.jar and libs/*.jar of every AAR that Maven copied into target/aars: the main
   ones into target/classes, the test-only ones into target/test-classes.
2. Stages src/main/java into target/staged-src, less the files that the README's "Files out of the build" names, and
   the stand-ins for outside SDKs in stubs/java.
3. Makes R.java for the app and every AAR package, and target/app.apk for Robolectric, with
   Debian's aapt against Debian's framework-res.apk.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'com.sports.schedules.scores.baseball.mlb'
# Attributes that AAR resources use and API 29's framework-res lacks; aapt names more as it finds them.
NEWER_ATTRS = {'lStar'}
# Framework resources newer than API 29 that AAR resources refer to, with the plain value used instead.
NEWER_REFS = {}
PLAIN = {'dimen': '0dp', 'color': '#FF000000'}

def unpack_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith('/') or n.startswith('META-INF/') and not (n.endswith('.kotlin_module') or n.startswith('META-INF/services/')):
                continue
            z.extract(n, dest)

def aars():
    main = {os.path.basename(p) for p in glob.glob(os.path.join(T, 'aars/main/*.aar'))}
    out = []
    for aar in sorted(glob.glob(os.path.join(T, 'aars/all/*.aar'))):
        name = os.path.basename(aar)[:-4]
        home = os.path.join(T, 'aar', name)
        dest = os.path.join(T, 'classes' if name + '.aar' in main else 'test-classes')
        stamp = os.path.join(home, '.unpacked')
        if not os.path.exists(stamp) or not os.path.exists(dest):
            shutil.rmtree(home, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(home)
            for jar in [os.path.join(home, 'classes.jar')] + glob.glob(os.path.join(home, 'libs/*.jar')):
                if os.path.exists(jar):
                    unpack_jar(jar, dest)
            open(stamp, 'w').close()
        pkg = re.search(r'package="([^"]+)"', open(os.path.join(home, 'AndroidManifest.xml')).read()).group(1)
        out.append((name, home, pkg, name + '.aar' in main))
    return out

def sanitize(res):
    """Rewrites what Debian's aapt cannot read in AAR resources: <id name=".."/> and attributes newer than API 29."""
    newer = re.compile(r'android:(%s)\b' % '|'.join(sorted(NEWER_ATTRS)))
    for f in glob.glob(os.path.join(res, '*/*.xml')):
        s = open(f, encoding='utf-8').read()
        if os.path.basename(os.path.dirname(f)).startswith('values'):
            t = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', s)
            t = '\n'.join(l for l in t.split('\n') if not newer.search(l))
        else:
            t = re.sub(r'\s+android:(%s)="[^"]*"' % '|'.join(sorted(NEWER_ATTRS)), '', s)
        t = re.sub(r'@android:(color|dimen)/system_\w+', lambda m: PLAIN[m.group(1)], t)
        for ref, value in NEWER_REFS.items():
            t = re.sub(re.escape(ref) + r'\b', value, t)
        if t != s:
            open(f, 'w', encoding='utf-8').write(t)

def stage():
    src = os.path.join(ROOT, 'src/main/java')
    dst = os.path.join(T, 'staged-src')
    readme = open(os.path.join(ROOT, 'README.md'), encoding='utf-8').read()
    listed = readme.split('<!-- out-of-build: start -->')[1].split('<!-- out-of-build: end -->')[0]
    out = set(re.findall(r'^- `([^`]+)`:', listed, re.M))
    shutil.rmtree(dst, ignore_errors=True)
    # Stand-ins for outside SDKs that can't be had here (stubs/java) compile with the app.
    if os.path.isdir(os.path.join(ROOT, 'stubs/java')):
        shutil.copytree(os.path.join(ROOT, 'stubs/java'), dst, dirs_exist_ok=True)
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), ROOT)
            if rel not in out:
                target = os.path.join(dst, os.path.relpath(os.path.join(d, f), src))
                os.makedirs(os.path.dirname(target), exist_ok=True)
                shutil.copy2(os.path.join(d, f), target)
    return dst

def aapt(libs, gen):
    if not os.path.exists(FRAMEWORK) or not shutil.which('aapt'):
        sys.exit('aapt and android-framework-res are needed: apt-get install aapt android-framework-res')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-S', os.path.join(ROOT, 'src/main/res')]
    for name, home, pkg, main in libs:
        if main and os.path.isdir(os.path.join(home, 'res')) and os.listdir(os.path.join(home, 'res')):
            cmd += ['-S', os.path.join(home, 'res')]
    pkgs = sorted({pkg for _, _, pkg, main in libs if main and pkg != PACKAGE})
    cmd += ['-I', FRAMEWORK, '-J', gen, '--extra-packages', ':'.join(pkgs), '-F', os.path.join(T, 'app.apk')]
    for _ in range(30):
        for name, home, pkg, main in libs:
            sanitize(os.path.join(home, 'res'))
        r = subprocess.run(cmd, capture_output=True, text=True)
        found = set(re.findall(r"No resource found that matches the given name: attr 'android:(\w+)'", r.stderr))
        refs = set(re.findall(r"with value '(@android:(\w+)/\w+)'", r.stderr))
        if not r.returncode or not (found - NEWER_ATTRS or {ref for ref, _ in refs} - set(NEWER_REFS)):
            break
        NEWER_ATTRS.update(found)
        NEWER_REFS.update({ref: PLAIN.get(kind, '@null') for ref, kind in refs})
    if r.returncode:
        sys.exit('aapt failed:\n' + r.stderr[-20000:])

libs = aars()
aapt(libs, stage())
