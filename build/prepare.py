#!/usr/bin/env python3
"""Prepares the compile (run by Maven at generate-sources, from the project folder).

1. target/src: src/main/java less the files that left-out.txt names (Ant patterns, one a line), and
   target/test-src: src/test/java less the files its `test:` lines name, and target/stubs: stubs/ less
   the files its `stubs:` lines name (stand-ins that name a class of the app that the build leaves out).
2. target/aar: every AAR that Maven copied into target/aar-files, unpacked; their classes (classes.jar,
   libs/*.jar) go to target/classes.
3. aapt links src/main/res with the AARs' res against the framework (argv[1]) into target/resources.ap_
   and writes R for the app and every R package that the code or a library reads (target/generated-sources/r).
4. BuildConfig for the packages whose BuildConfig the code reads.
5. Robolectric's com/android/tools/test_config.properties, so tests see the linked resources.
"""
import fnmatch, glob, hashlib, inspect, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = sys.argv[1]
TARGET = 'target'
SRC, OUT = 'src/main/java', f'{TARGET}/src'
GEN = f'{TARGET}/generated-sources/r'
MANIFEST = 'src/main/AndroidManifest.xml'
APP_PACKAGE = re.search(r'package="([\w.]+)"', open(MANIFEST).read()).group(1)
VERSION_NAME = re.search(r'android:versionName="([^"]+)"', open(MANIFEST).read()).group(1)
VERSION_CODE = re.search(r'android:versionCode="(\d+)"', open(MANIFEST).read()).group(1)


def ant_regex(pattern):
    """An Ant pattern (** any folders, * within one name, a trailing / meaning all below) as a regex."""
    if pattern.endswith('/'):
        pattern += '**'
    out, i = '', 0
    while i < len(pattern):
        if pattern.startswith('**/', i):
            out += '(?:.*/)?'; i += 3
        elif pattern.startswith('**', i):
            out += '.*'; i += 2
        elif pattern[i] == '*':
            out += '[^/]*'; i += 1
        elif pattern[i] == '?':
            out += '[^/]'; i += 1
        else:
            out += re.escape(pattern[i]); i += 1
    return re.compile(out + '$')


def sync_sources(source, target, prefix=None):
    lines = [line.split('#')[0].strip() for line in open('left-out.txt')]
    if prefix:
        patterns = [ant_regex(line[len(prefix):].strip()) for line in lines if line.startswith(prefix)]
    else:
        patterns = [ant_regex(line) for line in lines if line and not re.match(r'\w+:', line)]
    keep = set()
    for folder, _, files in os.walk(source):
        for name in files:
            rel = os.path.relpath(os.path.join(folder, name), source)
            if not any(p.match(rel) for p in patterns):
                keep.add(rel)
    for folder, _, files in os.walk(target):
        for name in files:
            rel = os.path.relpath(os.path.join(folder, name), target)
            if rel not in keep:
                os.remove(os.path.join(target, rel))
    for rel in keep:
        src, dst = os.path.join(source, rel), os.path.join(target, rel)
        if not os.path.exists(dst) or os.path.getmtime(dst) < os.path.getmtime(src):
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(src, dst)
    return keep


def unpack_aar_classes():
    classes = f'{TARGET}/classes'
    # The compilers read target/classes too: classes a previous compile left there (of files now left
    # out, or with older signatures) would stand beside the sources. Start it afresh each build.
    shutil.rmtree(classes, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    for file in sorted(glob.glob(f'{TARGET}/aar-files/*.aar')):
        aar = f'{TARGET}/aar/' + os.path.basename(file)[:-4]
        if not os.path.isdir(aar):
            with zipfile.ZipFile(file) as z:
                z.extractall(aar)
        for jar in [os.path.join(aar, 'classes.jar')] + glob.glob(os.path.join(aar, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if not entry.startswith('META-INF/') or entry.endswith('.kotlin_module') \
                                or entry.startswith('META-INF/services/'):
                            if entry.endswith('.kotlin_module') and os.path.exists(os.path.join(classes, entry)):
                                # Two libraries can name their module file alike (foundation_release): the
                                # compiler reads every META-INF/*.kotlin_module, so keep both under two names.
                                with open(os.path.join(classes, 'META-INF', os.path.basename(aar) + '-'
                                                       + os.path.basename(entry)), 'wb') as f:
                                    f.write(z.read(entry))
                                continue
                            z.extract(entry, classes)


def r_packages(kept):
    """Packages whose R the code reads: imported R classes, and R used unqualified in its own package."""
    found = set()
    roots = [(OUT, kept)] + [(f'{TARGET}/stubs', None)]
    for root, files in roots:
        if files is None:
            files = [os.path.relpath(os.path.join(d, f), root) for d, _, fs in os.walk(root) for f in fs]
        for rel in files:
            if not rel.endswith(('.kt', '.java')):
                continue
            text = open(os.path.join(root, rel), encoding='utf-8', errors='replace').read()
            for pkg in re.findall(r'^import\s+([\w.]+)\.R(?:\s*$|\s+as\s|\.)', text, re.M):
                found.add(pkg)
            if re.search(r'(?<![\w.])R\.(?:string|id|layout|drawable|color|dimen|style|raw|anim|bool|integer|'
                         r'array|plurals|font|xml|attr|styleable|menu|animator|interpolator|mipmap|transition)\b',
                         text) and not re.search(r'^import\s+[\w.]+\.R\b', text, re.M):
                pkg = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
                if pkg:
                    found.add(pkg.group(1))
    return found


def library_packages():
    pkgs = set()
    for manifest in glob.glob(f'{TARGET}/aar/*/AndroidManifest.xml'):
        m = re.search(r'package="([\w.]+)"', open(manifest, encoding='utf-8', errors='replace').read())
        if m:
            pkgs.add(m.group(1))
    return pkgs


# Attributes newer than the framework that aapt links against (API 29); their items are left out.
NEWER_ATTRS = r'android:(?:lStar|windowSplashScreen\w*)'


def library_res(aar):
    """A copy of an AAR's res that Debian's aapt reads: aapt2's <id> and <macro> tags in its terms
    (macros expanded), ids a layout names before it defines them made there, framework attributes
    not given a format again, an attribute repeated in one styleable once, and no items of attributes
    newer than the framework (lStar's place in a styleable kept), nor folders for API 30 and up."""
    out = f'{TARGET}/aar-res/' + os.path.basename(aar)
    # The stamp holds the rules below: a change to them adapts the res again.
    rules = hashlib.sha1((inspect.getsource(library_res) + NEWER_ATTRS).encode()).hexdigest()
    if os.path.exists(out + '/.done') and open(out + '/.done').read() == rules:
        return out
    shutil.rmtree(out, ignore_errors=True)
    # Folders for API 30 and up name framework resources that API 29 lacks.
    shutil.copytree(aar + '/res', out, ignore=lambda d, names: [n for n in names if re.search(r'-v3\d\b', n)])
    macros = {}
    for path in glob.glob(out + '/values*/*.xml'):
        macros.update(re.findall(r'<macro name="([^"]+)">\s*([^<]*?)\s*</macro>', open(path, encoding='utf-8').read()))
    for path in glob.glob(out + '/*/*.xml'):
        text = open(path, encoding='utf-8').read()
        fixed = text
        for _ in range(3):
            fixed = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), fixed)
        fixed = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', fixed)
        if '/layout' in path:
            fixed = fixed.replace('"@id/', '"@+id/')
        fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', fixed)
        fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', fixed)
        fixed = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', fixed)
        fixed = re.sub(r'<macro\b[^>]*?(?:/>|>.*?</macro>)', '', fixed, flags=re.S)
        # A styleable keeps its field for lStar, which androidx.core's colour state lists read (ColorStateListItem_android_lStar):
        # a float attribute of the app's under the same field name, that no item sets.
        fixed = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', fixed)
        fixed = re.sub(r'<attr name="' + NEWER_ATTRS + r'"\s*(?:/>|>.*?</attr>)', '', fixed, flags=re.S)
        fixed = re.sub(r'<item name="' + NEWER_ATTRS + r'"[^>]*>.*?</item>', '', fixed, flags=re.S)
        fixed = re.sub(r'\s' + NEWER_ATTRS + r'="[^"]*"', '', fixed)

        def once(styleable):
            seen, lines = set(), []
            for line in styleable.group(0).split('\n'):
                key = re.match(r'\s*<attr name="([^"]+)"\s*/>\s*$', line)
                if key and key.group(1) in seen:
                    continue
                if key:
                    seen.add(key.group(1))
                lines.append(line)
            return '\n'.join(lines)
        fixed = re.sub(r'<declare-styleable\b.*?</declare-styleable>', once, fixed, flags=re.S)
        if fixed != text:
            open(path, 'w', encoding='utf-8').write(fixed)
    open(out + '/.done', 'w').write(rules)
    return out


def link_resources(kept):
    res_dirs = [library_res(os.path.dirname(d)) for d in sorted(glob.glob(f'{TARGET}/aar/*/res')) if os.listdir(d)]
    packages = sorted((r_packages(kept) | library_packages()) - {APP_PACKAGE})
    if os.path.exists(GEN):
        shutil.rmtree(GEN)
    os.makedirs(GEN)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', GEN, '-M', MANIFEST,
           '-S', 'src/main/res']
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-I', FRAMEWORK, '-F', f'{TARGET}/resources.ap_']
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    if subprocess.run(cmd).returncode:
        sys.exit('aapt failed')
    # The app's R holds every id. Every other R package gets a small R whose type classes extend the
    # app's, as the ids are the same: the JVM and the compilers find the fields in the superclass.
    app_r = os.path.join(GEN, *APP_PACKAGE.split('.'), 'R.java')
    text = open(app_r).read().replace('public static final class ', 'public static class ')
    open(app_r, 'w').write(text)
    types = re.findall(r'public static class (\w+) \{', text)
    for pkg in packages:
        folder = os.path.join(GEN, *pkg.split('.'))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, 'R.java'), 'w') as f:
            f.write(f'package {pkg};\n\npublic final class R {{\n')
            for t in types:
                f.write(f'  public static final class {t} extends {APP_PACKAGE}.R.{t} {{}}\n')
            f.write('}\n')


def write_build_configs():
    for pkg in ['com.draviria.android.app.main', 'com.draviria.android.app.config', APP_PACKAGE]:
        folder = os.path.join(GEN, *pkg.split('.'))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, 'BuildConfig.java'), 'w') as f:
            f.write(f'package {pkg};\n\npublic final class BuildConfig {{\n'
                    f'  public static final boolean DEBUG = true;\n'
                    f'  public static final String APPLICATION_ID = "{APP_PACKAGE}";\n'
                    f'  public static final String BUILD_TYPE = "debug";\n'
                    f'  public static final int VERSION_CODE = {VERSION_CODE};\n'
                    f'  public static final String VERSION_NAME = "{VERSION_NAME}";\n}}\n')


def write_test_config():
    folder = f'{TARGET}/test-classes/com/android/tools'
    os.makedirs(folder, exist_ok=True)
    base = os.path.abspath(TARGET)
    with open(os.path.join(folder, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={os.path.abspath(MANIFEST)}\n'
                f'android_resource_apk={base}/resources.ap_\n'
                f'android_merged_assets={os.path.abspath("src/main/assets")}\n'
                f'android_custom_package={APP_PACKAGE}\n')


kept = sync_sources(SRC, OUT)
sync_sources('src/test/java', f'{TARGET}/test-src', 'test:')
sync_sources('stubs', f'{TARGET}/stubs', 'stubs:')
unpack_aar_classes()
link_resources(kept)
write_build_configs()
write_test_config()
print(f'prepare: {len(kept)} source files in the build')
