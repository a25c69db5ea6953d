#!/usr/bin/env python3
"""Debian's aapt v1 knows no res/navigation folder, so aapt.sh compiles navigation graphs as xml
resources; this gives every generated R an R.navigation class with the same ids, so the code's
R.navigation.* references link.
usage: r-navigation.py <names file> target/generated-sources/aapt"""
import os, re, sys

names = [l.strip() for l in open(sys.argv[1]) if l.strip()]
for dirpath, _, files in os.walk(sys.argv[2]):
    if "R.java" not in files:
        continue
    p = os.path.join(dirpath, "R.java"); s = open(p).read()
    m = re.search(r"public static final class xml \{(.*?)\n    \}", s, re.S)
    if not m or not names:
        continue
    ids = dict(re.findall(r"public static final int (\w+)=(0x[0-9a-f]+);", m.group(1)))
    body = "".join("        public static final int %s=%s;\n" % (n, ids[n]) for n in names if n in ids)
    s = s[:m.start()] + "public static final class navigation {\n" + body + "    }\n    " + s[m.start():]
    open(p, "w").write(s)
