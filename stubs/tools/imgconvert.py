#!/usr/bin/python3
"""STAND-IN for the image text tool that 상품수정's 이미지 텍스트 검색 / 제거 (ProductUpdateManagement), the image
uploads' text removal (UnifiedUploadManager) and 토스쇼핑's product check run, for a machine without it; it is not that
tool. scripts/standins.sh copies it, under the name of the setting Product.imageChangeFile, into the folders they run
it from: the app path's Product.imageChangePath (YDwmsData/06.Image/convert) and YDwmsData/thumbnail.
Written from what the code passes and reads back: it is started in that folder as `imgconvert -l "MODE,a.jpg,b.jpg"`
(the quotes are part of the argument), MODE 0 finds text and 1 removes it; for each image in which tesseract
(kor+eng) finds words it writes out_<name> next to it (mode 0: the image with the words framed, whose presence the
program takes as "has text"; mode 1: the image with those word boxes filled with the colour around them), and it
writes nothing for an image without text. After each image it prints a line with "ETA: 0s", which the program
counts as progress; it exits 0.
"""
import collections
import subprocess
import sys

from PIL import Image, ImageDraw

MIN_CONF = 60  # tesseract's word confidence (0-100) from which a word counts as text
PAD = 3  # pixels added around a word box


def words(path):
    """Boxes (left, top, right, bottom) of the words tesseract reads in the image."""
    tsv = subprocess.run(["tesseract", path, "stdout", "-l", "kor+eng", "tsv"], capture_output=True, text=True,
                         check=True).stdout
    boxes = []
    for line in tsv.splitlines()[1:]:
        f = line.split("\t")
        if len(f) < 12 or not any(c.isalnum() for c in f[11]) or float(f[10]) < MIN_CONF:
            continue
        left, top, width, height = (int(v) for v in f[6:10])
        boxes.append((left - PAD, top - PAD, left + width + PAD, top + height + PAD))
    return boxes


def around(img, box):
    """The commonest colour on the line just outside the box."""
    l, t, r, b = box
    w, h = img.size
    pts = [(x, y) for x in range(l - 1, r + 2) for y in (t - 1, b + 1)]
    pts += [(x, y) for y in range(t - 1, b + 2) for x in (l - 1, r + 1)]
    colours = [img.getpixel(p) for p in pts if 0 <= p[0] < w and 0 <= p[1] < h]
    return collections.Counter(colours).most_common(1)[0][0] if colours else (255, 255, 255)


def convert(mode, name):
    boxes = words(name)
    if not boxes:
        print(f"{name}: no text")
        return
    img = Image.open(name).convert("RGB")
    draw = ImageDraw.Draw(img)
    for box in boxes:
        if mode == "1":
            draw.rectangle(box, fill=around(img, box))
        else:
            draw.rectangle(box, outline=(255, 0, 0), width=2)
    img.save("out_" + name, "JPEG", quality=95)
    print(f"{name}: {len(boxes)} text region(s)")


def main():
    if len(sys.argv) != 3 or sys.argv[1] != "-l":
        print('usage: imgconvert -l "MODE,image,..."')
        return 2
    mode, *names = sys.argv[2].strip('"').split(",")
    for name in names:
        try:
            convert(mode, name)
        except Exception as e:  # one unreadable image does not stop the others
            print(f"{name}: {e}")
        print(f"{name} ETA: 0s", flush=True)
    return 0


if __name__ == "__main__":
    sys.exit(main())
