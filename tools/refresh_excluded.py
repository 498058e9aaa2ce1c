#!/usr/bin/env python3
"""Takes every file off build/excluded-sources.txt, compiles, and puts back the files with errors, until
the build compiles; folder entries and pieces (A.2.kt) stay listed. Files that compile stay off.
usage (from the project root): python3 tools/refresh_excluded.py [max-rounds]"""
import os, re, subprocess, sys
lst = "build/excluded-sources.txt"
pre = os.path.abspath("target/generated-sources/app") + "/"
orig = [l.strip() for l in open(lst) if l.strip()]
excl = set(l for l in orig if l.endswith("/") or re.search(r"\.\d+\.(kt|java)$", l))
for rnd in range(int(sys.argv[1]) if len(sys.argv) > 1 else 20):
    open(lst, "w").write("\n".join(sorted(excl)) + "\n")
    r = subprocess.run(["mvn", "-B", "-o", "clean", "compile"], capture_output=True, text=True)
    out = r.stdout + r.stderr
    bad = set(re.findall(r"^\[ERROR\] (?:file://)?" + re.escape(pre) + r"([^\s:\[]+\.(?:kt|java))", out, re.M))
    bad &= set(orig)
    print(f"round {rnd}: {len(bad)} listed files fail", flush=True)
    if r.returncode == 0 or not bad: break
    excl |= bad
print(f"{len(set(orig) - excl)} files came off the list")
