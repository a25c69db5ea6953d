#!/usr/bin/env python3
"""Lay out the sources the build compiles: src/main/java and stubs/, less the files named in
build-excluded.txt (one path a line, relative to the project root), as hard links in target/src-main.
usage: tools/sources.py [basedir]"""
import os, shutil, sys

base = sys.argv[1] if len(sys.argv) > 1 else "."
os.chdir(base)
out = "target/src-main"
excluded = set()
if os.path.exists("build-excluded.txt"):
    excluded = {l.strip() for l in open("build-excluded.txt") if l.strip() and not l.startswith("#")}
shutil.rmtree(out, ignore_errors=True)
for root in ("src/main/java", "stubs"):
    for dirpath, _, files in os.walk(root):
        for f in files:
            p = os.path.join(dirpath, f)
            if p in excluded or not f.endswith((".kt", ".java")):
                continue
            dest = os.path.join(out, os.path.relpath(p, root))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            if os.path.exists(dest):
                sys.exit("two sources lay out to " + dest)
            os.link(p, dest)
