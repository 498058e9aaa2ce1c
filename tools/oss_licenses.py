#!/usr/bin/env python3
"""Writes src/main/assets/open_source_licenses.json, the list the open-source licences screen reads
(the file a licence plugin generates in a Gradle build): one entry per library in
tools/versions/deps.txt, with the name, description, URL, developers, year and licences its POM in the
local Maven repository declares (following the parent POMs for what a POM leaves out)."""
import json, os, re, xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.expanduser("~/.m2/repository")


def pom(g, a, v):
    path = os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.pom")
    if not os.path.exists(path):
        return None
    root = ET.parse(path).getroot()
    for e in root.iter():
        e.tag = re.sub(r"^\{.*\}", "", e.tag)
    return root


def field(root, name):
    while root is not None:
        value = root.findtext(name)
        if value:
            return value.strip()
        parent = root.find("parent")
        root = parent is not None and pom(parent.findtext("groupId"), parent.findtext("artifactId"), parent.findtext("version")) or None
    return None


def section(root, path):
    while root is not None:
        found = root.findall(path)
        if found:
            return found
        parent = root.find("parent")
        root = parent is not None and pom(parent.findtext("groupId"), parent.findtext("artifactId"), parent.findtext("version")) or None
    return []


entries = []
for line in open(os.path.join(ROOT, "tools/versions/deps.txt")):
    g, a, v = line.strip().split(":")[:3]
    root = pom(g, a, v)
    if root is None:
        continue
    entries.append({
        "project": field(root, "name") or a,
        "description": field(root, "description"),
        "version": v,
        "developers": [d.findtext("name") for d in section(root, "developers/developer") if d.findtext("name")],
        "url": field(root, "url"),
        "year": field(root, "inceptionYear"),
        "licenses": [{"license": l.findtext("name"), "license_url": l.findtext("url")} for l in section(root, "licenses/license")],
    })
with open(os.path.join(ROOT, "src/main/assets/open_source_licenses.json"), "w") as out:
    json.dump(entries, out, indent=1)
    out.write("\n")
print(len(entries), "libraries")
