#!/usr/bin/env python3
"""Resolve the app's Android dependencies roughly the way Gradle does, and write them into
pom.xml as a flat, explicit list (between <!-- AARLOCK --> and <!-- /AARLOCK -->).

Why: Maven is nearest-wins (Gradle: highest-wins), and many Gradle-published POMs name AAR
dependencies without <type>aar</type> (material, constraintlayout, butterknife...), so Maven
looks for .jar files that do not exist.  This tool walks the POMs itself:
  * highest requested version wins; "[1.5.1]"-style ranges are read as their bound;
  * an artifact is an AAR when its POM says <packaging>aar</packaging>;
  * every AAR is written with <type>aar</type> and <exclusions>*:*</exclusions>;
  * every jar reachable from them is written at its highest requested version, in compile
    scope (Gradle POMs put KMP "-jvm" artifacts in runtime scope), without exclusions.
Input: android-deps.txt, one groupId:artifactId:version per line (what build.gradle's
`implementation` lines named).  POMs are fetched with mvn (batched).  Dev-time tool: run it when
android-deps.txt changes and commit the rewritten pom.xml; the build itself never runs it.
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

M2 = os.path.expanduser('~/.m2/repository')
POM = sys.argv[1] if len(sys.argv) > 1 else 'pom.xml'
DEPS = sys.argv[2] if len(sys.argv) > 2 else 'android-deps.txt'
DEP_PLUGIN = 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1'
SKIP = set()  # g:a named in android-deps.txt as "-g:a": left out wherever a POM asks for it (not served)


def vkey(v):
    m = re.match(r'^(\d+(?:\.\d+)*)(?:[-.]?(.*))?$', v)
    if not m:
        return ((0,), (0, 3, v))
    nums = tuple(int(x) for x in m.group(1).split('.')) + (0,) * 4
    q = (m.group(2) or '').lower()
    if not q:
        qk = (1,)
    else:
        qm = re.match(r'(alpha|beta|rc|dev)?[-.]?(\d*)', q)
        order = {'dev': -1, 'alpha': 0, 'beta': 1, 'rc': 2}.get(qm.group(1), 3)
        qk = (0, order, int(qm.group(2) or 0), q)
    return (nums[:6], qk)


def vmax(a, b):
    return a if b is None or vkey(a) >= vkey(b) else b


def pom_file(g, a, v):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"


def fetch(coords):
    missing = sorted({c for c in coords if not os.path.exists(pom_file(*c))})
    if not missing:
        return
    deps = ''.join(
        f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
        f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
        f'</exclusion></exclusions></dependency>' for g, a, v in missing)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, 'pom.xml'), 'w') as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    '<groupId>tmp</groupId><artifactId>aarlock-fetch</artifactId><version>1</version>'
                    f'<dependencies>{deps}</dependencies></project>')
        r = subprocess.run(['mvn', '-q', '-f', os.path.join(d, 'pom.xml'), f'{DEP_PLUGIN}:resolve'],
                           capture_output=True, text=True)
        if r.returncode != 0:
            sys.exit('could not fetch POMs:\n' + r.stdout[-3000:])


def parse(g, a, v):
    root = ET.parse(pom_file(g, a, v)).getroot()
    ns = root.tag[:root.tag.index('}') + 1] if root.tag.startswith('{') else ''
    t = lambda el, name: (el.findtext(ns + name) or '').strip()
    props = {'project.version': v, 'version': v, 'project.groupId': g}
    pe = root.find(ns + 'properties')
    if pe is not None:
        for p in pe:
            props[p.tag[len(ns):]] = (p.text or '').strip()
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
    deps = []
    de = root.find(ns + 'dependencies')
    for d in (de if de is not None else []):
        scope = t(d, 'scope') or 'compile'
        if scope not in ('compile', 'runtime') or t(d, 'optional') == 'true' or t(d, 'classifier'):
            continue
        dv = sub(t(d, 'version'))
        rm = re.match(r'^[\[(]\s*([^,\])]*)', dv)  # "[1.5.1]" or "[1.0,2.0)": take the lower bound
        if rm:
            dv = rm.group(1).strip()
        if not dv or '${' in dv:
            print(f'warning: {g}:{a}:{v}: cannot read version of {t(d, "groupId")}:{t(d, "artifactId")}',
                  file=sys.stderr)
            continue
        if sub(t(d, 'groupId')) + ':' + sub(t(d, 'artifactId')) not in SKIP:
            deps.append((sub(t(d, 'groupId')), sub(t(d, 'artifactId')), dv))
    return t(root, 'packaging') or 'jar', deps


def resolve(top):
    sel = {}
    while True:
        req, pack, order = {}, {}, []
        for g, a, v in top:
            req[(g, a)] = vmax(v, req.get((g, a)))
        level = [(g, a) for g, a, _ in top]
        seen = set()
        while level:
            level = [ga for ga in dict.fromkeys(level) if ga not in seen]
            seen.update(level)
            use = {ga: vmax(req[ga], sel.get(ga)) for ga in level}
            fetch([(g, a, use[(g, a)]) for g, a in level])
            nxt = []
            for ga in level:
                packaging, deps = parse(*ga, use[ga])
                pack[ga] = packaging
                order.append(ga)
                # jars are walked too: Gradle-published POMs put e.g. annotation -> annotation-jvm
                # in runtime scope, which Maven would leave off the compile class path
                for g2, a2, v2 in deps:
                    req[(g2, a2)] = vmax(v2, req.get((g2, a2)))
                    nxt.append((g2, a2))
            level = nxt
        new = {ga: vmax(req[ga], sel.get(ga)) for ga in order}
        if new == sel:
            return [(ga, sel[ga], pack[ga]) for ga in order]
        sel = new


def main():
    top = []
    for line in open(DEPS):
        line = line.split('#')[0].strip()
        if line.startswith('-'):
            SKIP.add(line[1:])
        elif line:
            top.append(tuple(line.split(':')))
    result = resolve(top)
    excl = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
    body = ''
    for (g, a), v, packaging in result:
        if packaging == 'pom':
            continue
        typ = '<type>aar</type>' if packaging == 'aar' else ''
        body += (f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                 f'{typ}{excl if packaging == "aar" else ""}</dependency>\n')
        print(f'{g}:{a}:{v} ({packaging})')
    s = open(POM).read()
    m = re.search(r'(<!-- AARLOCK[^\n]*-->\n)(.*?)(^\s*<!-- /AARLOCK -->)', s, re.S | re.M)
    if not m:
        sys.exit('no <!-- AARLOCK --> ... <!-- /AARLOCK --> block in ' + POM)
    open(POM, 'w').write(s[:m.start(2)] + body + s[m.start(3):])


if __name__ == '__main__':
    main()
