#!/usr/bin/env python3
"""Pins every resource written under src/main/res at the id that the first commit's
com/dradavik/tmidy/res/R.java gives it: writes res/values/public.xml and res/values/ids.xml.
Run from the project root after adding or removing a resource: python3 .ci/pin_resources.py"""
import os, re, sys

RES = "src/main/res"
R_JAVA = "src/main/java/com/dradavik/tmidy/res/R.java"
VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style",
              "string-array": "array", "integer-array": "array", "array": "array",
              "attr": "attr", "bool": "bool", "integer": "integer", "plurals": "plurals"}


def r_ids():
    ids, kind = {}, None
    for line in open(R_JAVA, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
        m = re.match(r"\s*public static final int (\w+) = (-?\d+);", line)
        if m and kind != "styleable":
            ids[(kind, m.group(1))] = int(m.group(2))
    return ids


def written():
    found, ids = set(), set()
    for folder in sorted(os.listdir(RES)):
        kind = folder.split("-")[0]
        for name in sorted(os.listdir(os.path.join(RES, folder))):
            path = os.path.join(RES, folder, name)
            text = open(path, encoding="utf-8", errors="replace").read() if name.endswith(".xml") else ""
            ids.update(re.findall(r"@\+id/(\w+)", text))
            if kind != "values":
                found.add((kind, name.split(".")[0]))
                continue
            if name in ("public.xml", "ids.xml"):
                continue
            for tag, value_name in re.findall(r"<([\w-]+)\s+name=\"([\w.]+)\"", text):
                if tag in VALUE_TAGS:
                    found.add((VALUE_TAGS[tag], value_name))
            for value_type, value_name in re.findall(r"<item\s+type=\"(\w+)\"\s+name=\"(\w+)\"", text):
                found.add((value_type, value_name))
    return found, ids


def main():
    known = r_ids()
    found, ids = written()
    key = lambda k: (k[0], k[1].replace(".", "_"))
    pinned = sorted(k for k in found | {("id", i) for i in ids} if key(k) in known)
    for k in sorted(k for k in found if key(k) not in known):
        print("not in R.java, left unpinned: %s/%s" % k, file=sys.stderr)
    with open(os.path.join(RES, "values", "ids.xml"), "w", encoding="utf-8") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for kind, name in pinned:
            if kind == "id":
                f.write('    <item type="id" name="%s"/>\n' % name)
        f.write("</resources>\n")
    with open(os.path.join(RES, "values", "public.xml"), "w", encoding="utf-8") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for kind, name in pinned:
            f.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, name, known[key((kind, name))]))
        f.write("</resources>\n")


if __name__ == "__main__":
    main()
