#!/usr/bin/env python3
"""Flattens the transitive dependencies of the roots below into a pom fragment.

AndroidX POMs pin exact ranges, leave out <type>aar</type> and scope many dependencies
`runtime`, so Maven cannot resolve them as they come. This walks the POMs itself (Maven
downloads them, type pom), keeps the highest version of each artifact, as Gradle does, and
prints one <dependency> per artifact with its packaging and exclusions *:*.
Usage: scripts/resolve-deps.py main > scripts/main-deps.txt, then test > scripts/test-deps.txt,
then pom: writes both lists into pom.xml between its generated-dependencies markers.
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

M2 = os.path.expanduser('~/.m2/repository')
ROOTS = {
    'main': '''
androidx.compose.ui:ui:1.7.6 androidx.compose.foundation:foundation:1.7.6
androidx.compose.material3:material3:1.3.1 androidx.compose.material:material:1.7.6
androidx.compose.material:material-icons-extended:1.7.6
androidx.compose.animation:animation:1.7.6 androidx.compose.runtime:runtime:1.7.6
androidx.activity:activity-compose:1.9.3 androidx.lifecycle:lifecycle-viewmodel-compose:2.8.7
androidx.lifecycle:lifecycle-runtime-compose:2.8.7 androidx.lifecycle:lifecycle-process:2.8.7
androidx.lifecycle:lifecycle-viewmodel-ktx:2.8.7
androidx.lifecycle:lifecycle-viewmodel-savedstate:2.8.7 androidx.navigation:navigation-compose:2.8.5
androidx.datastore:datastore-preferences:1.1.2 androidx.glance:glance-appwidget:1.1.1
androidx.work:work-runtime-ktx:2.10.0 androidx.startup:startup-runtime:1.2.0
androidx.appcompat:appcompat:1.7.0 androidx.core:core-ktx:1.13.1
com.google.dagger:hilt-android:2.56.2 org.jetbrains.kotlinx:kotlinx-coroutines-android:1.8.1
org.jetbrains.kotlinx:kotlinx-serialization-json:1.8.1
org.jetbrains.kotlinx:kotlinx-collections-immutable-jvm:0.3.8
com.squareup.okhttp3:okhttp:4.12.0 com.squareup.okhttp3:logging-interceptor:4.12.0
com.squareup.retrofit2:retrofit:2.11.0 com.squareup.retrofit2:converter-kotlinx-serialization:2.11.0
org.jetbrains:markdown-jvm:0.7.3 org.jetbrains.kotlin:kotlin-stdlib:2.2.21
com.google.android.gms:play-services-base:18.5.0 com.google.android.play:review:2.0.2
com.android.billingclient:billing:7.1.1 com.android.billingclient:billing-ktx:7.1.1
''',
    'test': '''
androidx.test:core:1.7.0 androidx.test:runner:1.7.0 androidx.test:monitor:1.8.0
androidx.test.ext:junit:1.3.0 androidx.compose.ui:ui-test-junit4:1.7.6
androidx.compose.ui:ui-test-manifest:1.7.6
''',
}
# Versions held whatever a POM asks for.
PIN = {'org.jetbrains.kotlin:kotlin-stdlib': '2.2.21', 'androidx.lifecycle:lifecycle-viewmodel-ktx': '2.8.7', 'org.jetbrains.kotlin:kotlin-stdlib-jdk7': '2.2.21',
       'org.jetbrains.kotlin:kotlin-stdlib-jdk8': '2.2.21', 'org.jetbrains.kotlin:kotlin-stdlib-common': '2.2.21',
       'org.jetbrains.kotlin:kotlin-reflect': '2.2.21', 'org.jetbrains.kotlinx:kotlinx-coroutines-core': '1.8.1',
       'org.jetbrains.kotlinx:kotlinx-serialization-core': '1.8.1', 'org.jetbrains.kotlinx:kotlinx-coroutines-test': '1.8.1',
       'org.jetbrains.kotlinx:kotlinx-coroutines-test-jvm': '1.8.1',
       # 2.6.2's ViewModelKt (viewModelScope through ViewModel.getTag) would shadow lifecycle-viewmodel 2.8.7's.
       'androidx.lifecycle:lifecycle-viewmodel-ktx': '2.8.7'}
SKIP = re.compile(r'^(junit:junit|org\.jetbrains\.kotlin:kotlin-stdlib-common|org\.hamcrest|com\.google\.errorprone|com\.google\.code\.findbugs|org\.checkerframework|com\.google\.j2objc)')

def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r'[.-]', v)]

def pom_path(g, a, v):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.pom')

def fetch(coords):
    missing = [c for c in coords if not os.path.exists(pom_path(*c.split(':')))]
    if not missing:
        return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   f'</exclusion></exclusions></dependency>' for g, a, v in (c.split(':') for c in missing))
    d = tempfile.mkdtemp()
    open(os.path.join(d, 'pom.xml'), 'w').write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        f'<groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    subprocess.run(['mvn', '-q', '-B', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve'],
                   stdout=sys.stderr, check=False)

def text(e, tag):
    x = e.find('{*}' + tag)
    return x.text.strip() if x is not None and x.text else None

def model(g, a, v):
    root = ET.parse(pom_path(g, a, v)).getroot()
    props, mgmt = {}, {}
    parent = root.find('{*}parent')
    if parent is not None:
        pg, pa, pv = text(parent, 'groupId'), text(parent, 'artifactId'), text(parent, 'version')
        fetch([f'{pg}:{pa}:{pv}'])
        _, pprops, pmgmt, _ = model(pg, pa, pv)
        props.update(pprops); mgmt.update(pmgmt)
    props.update({'project.version': v, 'project.groupId': g, 'pom.version': v})
    for p in root.findall('{*}properties/*'):
        props[p.tag.split('}')[1]] = (p.text or '').strip()
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s or '')
    for d in root.findall('{*}dependencyManagement/{*}dependencies/{*}dependency'):
        mgmt[f"{sub(text(d, 'groupId'))}:{sub(text(d, 'artifactId'))}"] = sub(text(d, 'version'))
    deps = []
    for d in root.findall('{*}dependencies/{*}dependency'):
        if text(d, 'optional') == 'true' or (text(d, 'scope') or 'compile') not in ('compile', 'runtime'):
            continue
        ga = f"{sub(text(d, 'groupId'))}:{sub(text(d, 'artifactId'))}"
        ver = sub(text(d, 'version')) or mgmt.get(ga)
        if ver:
            deps.append((ga, ver.strip('[]()').split(',')[0]))
    return text(root, 'packaging') or 'jar', props, mgmt, deps

def main(kind):
    best, seen, packaging = {}, set(), {}
    queue = ROOTS['main'].split() + (ROOTS['test'].split() if kind == 'test' else [])
    base = set()
    if kind == 'test':  # artifacts that main already brings stay out of the test list
        base = {l.split()[0].rsplit(':', 1)[0] for l in open(os.path.join(os.path.dirname(__file__), 'main-deps.txt'))}
    while queue:
        fetch(queue)
        nxt = []
        for c in queue:
            g, a, v = c.split(':')
            ga = f'{g}:{a}'
            v = PIN.get(ga, v)
            if SKIP.match(ga) or (ga in best and vkey(best[ga]) >= vkey(v)) or c in seen:
                continue
            seen.add(c)
            best[ga] = v
            fetch([f'{g}:{a}:{v}'])
            pk, _, _, deps = model(g, a, v)
            packaging[ga] = pk
            nxt += [f'{d}:{PIN.get(d, dv)}' for d, dv in deps]
        queue = nxt
    for ga in sorted(best):
        if ga in base:
            continue
        pk = packaging[ga]
        print(f'{ga}:{best[ga]} {"aar" if pk == "aar" else "jar"}')

def pom():
    here = os.path.dirname(os.path.abspath(__file__))
    out = []
    for kind in ('main', 'test'):
        for line in open(os.path.join(here, kind + '-deps.txt')):
            coords, pk = line.split()
            g, a, v = coords.split(':')
            out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                       + (f'<type>aar</type>' if pk == 'aar' else '')
                       + ('<scope>test</scope>' if kind == 'test' else '')
                       + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    path = os.path.join(here, '..', 'pom.xml')
    s = open(path).read()
    a, b = s.index('<!-- generated-dependencies -->'), s.index('<!-- end generated-dependencies -->')
    open(path, 'w').write(s[:a] + '<!-- generated-dependencies -->\n' + '\n'.join(out) + '\n    ' + s[b:])

pom() if sys.argv[1] == 'pom' else main(sys.argv[1])
