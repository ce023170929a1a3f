#!/usr/bin/env python3
"""Adds R.navigation to the app's R.java: one id per graph in res/navigation, the same id aapt gave the
graph as an xml resource."""
import os, re, sys

nav_dir, gen = sys.argv[1], sys.argv[2]
if not os.path.isdir(nav_dir):
    sys.exit(0)
names = sorted(f[:-4] for f in os.listdir(nav_dir) if f.endswith('.xml'))
for root, _, files in os.walk(gen):
    if 'R.java' not in files:
        continue
    path = os.path.join(root, 'R.java')
    src = open(path).read()
    xml = re.search(r'public static final class xml \{(.*?)\n    \}', src, re.S)
    if not xml or 'class navigation' in src:
        continue
    ids = dict(re.findall(r'public static final int (\w+)=(0x[0-9a-f]+);', xml.group(1)))
    if not all(n in ids for n in names):
        continue
    body = ''.join('        public static final int %s=%s;\n' % (n, ids[n]) for n in names)
    src = src.replace('    public static final class xml {', '    public static final class navigation {\n%s    }\n    public static final class xml {' % body, 1)
    open(path, 'w').write(src)
