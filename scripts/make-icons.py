#!/usr/bin/env python3
"""Writes a blank 16x16 PNG, a plain opaque grey square (the toolbar draws no text, so it must be
seen), for every icon path the code names ("icons/..." string literals in the Java sources, plus
the names built from a literal prefix) under
002_mlink/src/main/resources/icons/. Existing files are kept. Run once from the repository root."""
import os, re, struct, zlib

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = os.path.join(ROOT, "002_mlink/src/main/resources")
# names the code builds from "icons/N" + label + ".png" (QuestionShoppingMallAddTemplate: 등록 / 수정)
BUILT = ["icons/N등록.png", "icons/N수정.png"]

def png(w=16, h=16):
    def chunk(t, d):
        return struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
    raw = b"".join(b"\0" + b"\x80\x80\x80\xff" * w for _ in range(h))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b""))

lit = re.compile(r'"/?(icons/[^"]+)"')
names = set(BUILT)
for part in ("001_mlink", "002_mlink", "003_yellim", "stubs"):
    for d, _, files in os.walk(os.path.join(ROOT, part)):
        for f in files:
            if f.endswith(".java"):
                text = open(os.path.join(d, f), encoding="utf-8", errors="replace").read()
                for m in lit.finditer(text):
                    # Java unicode escapes in the literal are the file's name
                    n = re.sub(r"\\u([0-9a-fA-F]{4})", lambda x: chr(int(x.group(1), 16)), m.group(1))
                    if not n.endswith("/") and "." in os.path.basename(n):
                        names.add(n)
data = png()
made = 0
for n in sorted(names):
    p = os.path.join(OUT, n)
    if not os.path.exists(p):
        os.makedirs(os.path.dirname(p), exist_ok=True)
        open(p, "wb").write(data)
        made += 1
print(f"{len(names)} icon paths, {made} placeholders written")
