#!/usr/bin/env python3
"""Usage: python3 build/left-out.py <compile log> [more logs]   (from the project folder, after a failed compile)
Adds to left-out.txt the files (of target/src and target/stubs) that the log names with errors, and every file
that by its names and imports depends on one of them. Compile again until it passes: javac and kotlinc may each
need a round."""
import re, os, sys, collections
ROOTS = {'target/src': '', 'target/stubs': 'stubs:'}
logs = sys.argv[1:]
err = set()
for lg in logs:
    for line in open(lg, errors='replace'):
        m = re.search(re.escape(os.getcwd()) + r'/((?:target/src|target/stubs|stubs)/[\w/$.\-]+\.(?:kt|java))', line)
        if m and ('ERROR' in line or 'error:' in line or line.startswith('e:')):
            e = m.group(1)
            err.add(e.replace('stubs/', 'target/stubs/', 1) if e.startswith('stubs/') else e)
print('files with errors:', len(err))
files = [os.path.join(d, f) for R in ROOTS for d, _, fs in os.walk(R) for f in fs if f.endswith(('.kt', '.java'))]
pkg, decl, text = {}, collections.defaultdict(set), {}
decl_re = re.compile(r'^(?:[ \t]*(?:public|internal|private|protected|abstract|open|sealed|data|enum|annotation|inline|value|final|static|fun|expect|actual)\s+)*(?:class|interface|object|typealias|@interface|enum)\s+`?(\w+)', re.M)
fun_re = re.compile(r'^(?:(?:public|internal|inline|private|@\w+(?:\([^)]*\))?)\s+)*(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, *]+\.)?(\w+)', re.M)
for f in files:
    s = open(f, encoding='utf-8', errors='replace').read()
    text[f] = s
    m = re.search(r'^\s*package\s+([\w.]+)', s, re.M)
    p = m.group(1) if m else ''
    pkg[f] = p
    names = set(decl_re.findall(s)) | {os.path.basename(f).split('.')[0]}
    if f.endswith('.kt'):
        names |= set(fun_re.findall(s))
        names.add(os.path.basename(f).split('.')[0] + 'Kt')
    for n in names:
        decl[(p, n)].add(f)
by_pkg = collections.defaultdict(set)
for (p, n), fs in decl.items():
    by_pkg[p].add(n)
deps = collections.defaultdict(set)  # file -> files it depends on
tok = re.compile(r'\b[A-Za-z_]\w*\b')
for f, s in text.items():
    p = pkg[f]
    body_tokens = set(tok.findall(s))
    imports = re.findall(r'^import\s+(?:static\s+)?([\w.]+)(\.\*)?', s, re.M)
    for imp, star in imports:
        if star:
            ip = imp
            for n in by_pkg.get(ip, ()):
                if n in body_tokens:
                    deps[f] |= decl[(ip, n)]
        else:
            ip, _, n = imp.rpartition('.')
            if (ip, n) in decl:
                deps[f] |= decl[(ip, n)]
            # nested: a.b.C.D
            ip2, _, n2 = ip.rpartition('.')
            if (ip2, n2) in decl:
                deps[f] |= decl[(ip2, n2)]
    for n in by_pkg.get(p, ()):
        if n in body_tokens:
            deps[f] |= decl[(p, n)]
    deps[f].discard(f)
rdeps = collections.defaultdict(set)
for f, ds in deps.items():
    for d in ds:
        rdeps[d].add(f)
out = set(e for e in err if e in text)
queue = list(out)
while queue:
    x = queue.pop()
    for y in rdeps[x]:
        if y not in out:
            out.add(y); queue.append(y)
print('left out now:', len(out), 'of', len(files))
with open('left-out.txt', 'a') as fo:
    for f in sorted(out):
        for R, prefix in ROOTS.items():
            if f.startswith(R + '/'):
                fo.write(prefix + f[len(R) + 1:] + '\n')
