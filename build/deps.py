#!/usr/bin/env python3
"""Writes pom.xml's app dependencies (between <!-- deps:begin --> and <!-- deps:end -->) as one flat list.

Maven Central holds only some versions of the AndroidX libraries, and their Gradle-made POMs mix version
ranges with AAR dependencies named as jars, which Maven can't resolve. So the whole tree is worked out here,
once, from the roots in deps-roots.txt: each POM is fetched with Maven, the highest version asked for wins
(as Gradle does), and every library is then named in the pom by its real type with its own dependencies
excluded. In deps-roots.txt a line `g:a:v` is a root, `=g:a:v` fixes a version, `-g:a` drops a library.
Run: python3 build/deps.py   (then mvn as usual)
"""
import os, re, subprocess, tempfile, xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'


def pom_path(g, a, v):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"


def version_key(v):
    return [(0, int(x)) if x.isdigit() else (-1, x) for x in re.split(r'[.\-]', v)]


def fetch(items):
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   f'</exclusion></exclusions></dependency>' for g, a, v in items)
    with tempfile.TemporaryDirectory() as d:
        with open(f'{d}/pom.xml', 'w') as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    f'<groupId>x</groupId><artifactId>y</artifactId><version>1</version><dependencies>{deps}'
                    '</dependencies></project>')
        subprocess.run(['mvn', '-B', '-q', '-fae', 'dependency:resolve'], cwd=d, capture_output=True)


def substitute(s, props):
    for _ in range(5):
        s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
    return s


poms = {}


def read_pom(g, a, v):
    """(packaging, [(g, a, v)]) of the runtime dependencies, or None when the POM isn't served."""
    if (g, a, v) in poms:
        return poms[(g, a, v)]
    if not os.path.exists(pom_path(g, a, v)):
        return None
    root = ET.parse(pom_path(g, a, v)).getroot()

    def text(e, n):
        x = e.find(NS + n)
        return x.text.strip() if x is not None and x.text else None
    props = {'project.version': v, 'project.groupId': g, 'version': v, 'pom.version': v}
    if root.find(NS + 'properties') is not None:
        for c in root.find(NS + 'properties'):
            props[c.tag.replace(NS, '')] = (c.text or '').strip()
    managed = {}
    for d in root.findall(f'{NS}dependencyManagement/{NS}dependencies/{NS}dependency'):
        managed[(text(d, 'groupId'), text(d, 'artifactId'))] = substitute(text(d, 'version') or '', props)
    deps = []
    for d in root.findall(f'{NS}dependencies/{NS}dependency'):
        if (text(d, 'scope') or 'compile') in ('test', 'provided', 'system') or text(d, 'optional') == 'true':
            continue
        dg, da = substitute(text(d, 'groupId'), props), substitute(text(d, 'artifactId'), props)
        dv = substitute(text(d, 'version') or managed.get((dg, da), ''), props)
        deps.append((dg, da, dv.strip('[]()').split(',')[0]))
    poms[(g, a, v)] = (text(root, 'packaging') or 'jar', deps)
    return poms[(g, a, v)]


roots, fixed, dropped, aars = [], {}, set(), set()
for line in open(os.path.join(HERE, 'deps-roots.txt')):
    line = line.split('#')[0].strip()
    if line.startswith('='):
        g, a, v = line[1:].split(':'); fixed[(g, a)] = v
    elif line.startswith('-'):
        dropped.add(tuple(line[1:].split(':')))
    elif line:
        # g:a:v@aar (Gradle's notation): an AAR whose POM names no packaging
        if line.endswith('@aar'):
            line = line[:-4]; aars.add(tuple(line.split(':')[:2]))
        roots.append(tuple(line.split(':')))
chosen = {(g, a): v for g, a, v in roots}
chosen.update(fixed)
tried = set()
while True:
    need = [(g, a, v) for (g, a), v in chosen.items() if (g, a, v) not in tried and not os.path.exists(pom_path(g, a, v))]
    tried.update(need)
    if need:
        fetch(need)
    changed = False
    for (g, a), v in list(chosen.items()):
        pom = read_pom(g, a, v)
        for dg, da, dv in (pom[1] if pom else []):
            if not dv or (dg, da) in dropped or (dg, da) in fixed:
                continue
            if (dg, da) not in chosen or version_key(dv) > version_key(chosen[(dg, da)]):
                chosen[(dg, da)] = dv; changed = True
    if not changed:
        break

lines, missing = [], []
for (g, a), v in sorted(chosen.items()):
    if (g, a) in dropped:
        continue
    pom = read_pom(g, a, v)
    if pom is None:
        missing.append(f'{g}:{a}:{v}'); continue
    if pom[0] == 'pom':
        continue
    kind = '<type>aar</type>' if pom[0] == 'aar' or (g, a) in aars else ''
    lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{kind}'
                 '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
if missing:
    raise SystemExit('not served: ' + ' '.join(missing))
pom_file = os.path.join(HERE, '..', 'pom.xml')
text = open(pom_file).read()
head, rest = text.split('<!-- deps:begin -->')
_, tail = rest.split('<!-- deps:end -->')
open(pom_file, 'w').write(head + '<!-- deps:begin -->\n' + '\n'.join(lines) + '\n    <!-- deps:end -->' + tail)
print(len(lines), 'libraries')
