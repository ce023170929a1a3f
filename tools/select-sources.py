#!/usr/bin/env python3
"""Links every .kt/.java file of src/main/java and stubs/ (but stubs/backend, a test source root) into target/src-main, less the first-commit
files that build-excludes.txt still names (a path a line, relative to src/main/java; a line ending in /
names a folder; # starts a comment)."""
import os, shutil, sys

base, target = sys.argv[1], sys.argv[2]
out = os.path.join(target, 'src-main')
files, folders = set(), []
for line in open(os.path.join(base, 'build-excludes.txt')):
    line = line.split('#', 1)[0].strip()
    if line:
        (folders.append(line) if line.endswith('/') else files.add(line))
shutil.rmtree(out, ignore_errors=True)
count = 0
for root, own in ((os.path.join(base, 'src/main/java'), True), (os.path.join(base, 'stubs'), False)):
    skip = os.path.join(base, 'stubs', 'backend')  # the backend stand-in is test code
    for d, _, names in os.walk(root):
        if d == skip or d.startswith(skip + os.sep):
            continue
        for n in names:
            if not n.endswith(('.kt', '.java')):
                continue
            path = os.path.join(d, n)
            rel = os.path.relpath(path, root)
            if own and (rel in files or any(rel.startswith(f) for f in folders)):
                continue
            os.makedirs(os.path.dirname(os.path.join(out, rel)), exist_ok=True)
            os.symlink(path, os.path.join(out, rel))
            count += 1
print(f'select-sources: {count} files in the build')
