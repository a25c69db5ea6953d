#!/usr/bin/env python3
"""Recompute build-excluded.txt: compile everything not yet listed, add the files that fail
(kotlinc first, then javac), and repeat until the build compiles. A developer's tool, run after
mending files; the build itself only reads the list.
usage: tools/exclusions.py [--from-scratch]"""
import os, re, shutil, subprocess, sys

LIST = "build-excluded.txt"
MARK = "# Files that don't compile yet (tools/exclusions.py rewrites this part)\n"
ERR = re.compile(r"^\[ERROR\] (?:file://)?(/\S+?/target/src-main/(\S+?\.(?:kt|java)))[:\[]")


def originals():
    m = {}
    for root in ("src/main/java", "stubs"):
        for d, _, fs in os.walk(root):
            for f in fs:
                p = os.path.join(d, f)
                m[os.path.relpath(p, root)] = p
    return m


def main():
    # the part above MARK (library copies and other versions that stay out for good) is kept as is
    text = open(LIST).read()
    pinned, _, rest = text.partition(MARK) if MARK in text else ("", "", text)
    excluded = set() if "--from-scratch" in sys.argv else {
        l.strip() for l in rest.splitlines() if l.strip() and not l.startswith("#")}
    keep = {l.strip() for l in pinned.splitlines() if l.strip() and not l.startswith("#")}
    excluded -= keep
    orig = originals()
    # start from library and R classes only, so that no class compiled earlier from a file that is
    # now excluded can stand in for it
    shutil.rmtree("target/classes", ignore_errors=True)
    subprocess.run(["mvn", "-o", "-B", "-q", "generate-sources"], check=True)
    base = {os.path.join(d, f) for d, _, fs in os.walk("target/classes") for f in fs}
    while True:
        for d, _, fs in os.walk("target/classes"):
            for f in fs:
                if os.path.join(d, f) not in base:
                    os.remove(os.path.join(d, f))
        open(LIST, "w").write(pinned + (MARK if pinned else "") + "".join(p + "\n" for p in sorted(excluded)))
        subprocess.run(["python3", "tools/sources.py", "."], check=True)
        r = subprocess.run(["mvn", "-o", "-B", "kotlin:compile@compile", "compiler:compile@java-compile"],
                           capture_output=True, text=True)
        failing = {orig[m.group(2)] for m in map(ERR.match, r.stdout.splitlines()) if m}
        print(f"{len(excluded)} excluded, {len(failing)} more fail", flush=True)
        if not failing:
            if r.returncode != 0:
                print(r.stdout[-5000:]); sys.exit(1)
            return
        excluded |= failing


if __name__ == "__main__":
    main()
