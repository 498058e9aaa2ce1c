#!/usr/bin/env python3
"""Mirrors the app's sources into the directory the build compiles, less those on the excluded list.
usage: app_sources.py SRC_DIR EXCLUDED_LIST OUT_DIR
The list holds one path a line, relative to SRC_DIR (a file, or a folder ending in /); '#' starts a comment."""
import os, shutil, sys
src, listing, out = sys.argv[1:4]
excluded = set()
for line in open(listing, encoding="utf-8"):
    line = line.split("#", 1)[0].strip()
    if line: excluded.add(line)
folders = tuple(e for e in excluded if e.endswith("/"))
shutil.rmtree(out, ignore_errors=True)
kept = 0
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src).replace(os.sep, "/")
        if rel in excluded or rel.startswith(folders): continue
        dst = os.path.join(out, rel); os.makedirs(os.path.dirname(dst), exist_ok=True)
        try: os.link(os.path.join(root, f), dst)
        except OSError: shutil.copyfile(os.path.join(root, f), dst)
        kept += 1
print(f"app_sources: {kept} files compiled, {len(excluded)} entries excluded")
