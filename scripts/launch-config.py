#!/usr/bin/env python3
"""Writes the Equinox configuration the start command launches with.

usage: launch-config.py BUNDLES_TXT PLUGIN_JAR RUN_DIR
  BUNDLES_TXT  the jars of scripts/rcp-runtime.pom.xml (mvn dependency:build-classpath output, ':'-separated)
  PLUGIN_JAR   the program's plug-in (target/com.qualevex.mlink.tot-*.jar)
  RUN_DIR      target/run: gets wrapped/ (bundles made of plain jars) and configuration/config.ini

Every jar of the list is an OSGi bundle except a few plain jars the workbench needs; those are wrapped
into bundles (merged, every package exported, DynamicImport-Package: *):
  org.apache.batik.css 1.17.0     batik-css/util/i18n/constants/shared-resources, xmlgraphics-commons, commons-logging
  org.w3c.css.sac 1.3.0           xml-apis-ext
  org.apache.commons.jxpath 1.3.0 commons-jxpath (Central's manifest imports servlet/jdom/beanutils as mandatory)
Prints the launcher jar's path."""
import os, sys, zipfile

bundles_txt, plugin_jar, run = sys.argv[1:4]
jars = [j for j in open(bundles_txt).read().strip().split(os.pathsep) if j]

WRAP = {  # artifact file-name prefix -> (symbolic name, version, extra headers)
    "batik-": ("org.apache.batik.css", "1.17.0",
               'Import-Package: org.w3c.css.sac;version="1.3.0",org.w3c.css.sac.helpers;version="1.3.0"\n'),
    "xmlgraphics-commons-": ("org.apache.batik.css", None, ""),
    "commons-logging-": ("org.apache.batik.css", None, ""),
    "xml-apis-ext-": ("org.w3c.css.sac", "1.3.0", ""),
    "commons-jxpath-": ("org.apache.commons.jxpath", "1.3.0", ""),
}
DROP = ("animal-sniffer-annotations-",)

def symbolic_name(jar):
    with zipfile.ZipFile(jar) as z:
        try:
            mf = z.read("META-INF/MANIFEST.MF").decode("utf-8", "replace").replace("\r", "")
        except KeyError:
            return None
    for line in mf.replace("\n ", "").splitlines():
        if line.startswith("Bundle-SymbolicName:"):
            return line.split(":", 1)[1].split(";")[0].strip()
    return None

def fold(line):
    """One manifest header as lines of at most 72 bytes (continuations start with a space)."""
    b, out = line.encode(), []
    while len(b) > 72:
        cut = 72 if not out else 71
        while (b[cut] & 0xC0) == 0x80:
            cut -= 1
        out.append(b[:cut]); b = b[cut:]
    out.append(b)
    return (b"\n ".join(out) + b"\n").decode()

def wrap(name, version, extra, members, out):
    entries, packages = {}, set()
    for m in members:
        with zipfile.ZipFile(m) as z:
            for i in z.infolist():
                n = i.filename
                if n.endswith("/") or n.upper().startswith("META-INF/") and not n.startswith("META-INF/services/"):
                    continue
                if n not in entries:
                    entries[n] = z.read(n)
                if n.endswith(".class") and "/" in n:
                    packages.add(n.rsplit("/", 1)[0].replace("/", "."))
    exports = ",".join(f'{p};version="{version}"' for p in sorted(packages))
    headers = ("Manifest-Version: 1.0\nBundle-ManifestVersion: 2\n"
               f"Bundle-SymbolicName: {name}\nBundle-Version: {version}\nBundle-Name: {name} (wrapped)\n"
               f"Export-Package: {exports}\n{extra}DynamicImport-Package: *\n")
    mf = "".join(fold(h) for h in headers.splitlines())
    tmp = out + ".tmp"
    with zipfile.ZipFile(tmp, "w", zipfile.ZIP_DEFLATED) as z:
        z.writestr("META-INF/MANIFEST.MF", mf)
        for n, data in sorted(entries.items()):
            z.writestr(n, data)
    os.replace(tmp, out)

framework = launcher = None
plain, groups = [], {}
for j in jars:
    base = os.path.basename(j)
    if base.startswith("org.eclipse.osgi-"):
        framework = j
    elif base.startswith("org.eclipse.equinox.launcher-"):
        launcher = j
    elif base.startswith(DROP):
        continue
    elif symbolic_name(j) is None or base.startswith("commons-jxpath-"):
        key = next((k for k in WRAP if base.startswith(k)), None)
        if key is None:
            sys.exit(f"launch-config: {base} is no OSGi bundle and has no wrapping rule")
        groups.setdefault(WRAP[key][0], []).append(j)
    else:
        plain.append(j)
if not framework or not launcher:
    sys.exit("launch-config: org.eclipse.osgi or org.eclipse.equinox.launcher missing from " + bundles_txt)

os.makedirs(os.path.join(run, "wrapped"), exist_ok=True)
for name, members in groups.items():
    version = next(v for k, (n, v, e) in WRAP.items() if n == name and v)
    extra = "".join(e for k, (n, v, e) in WRAP.items() if n == name)
    out = os.path.join(run, "wrapped", f"{name}_{version}.jar")
    if not os.path.exists(out) or any(os.path.getmtime(m) > os.path.getmtime(out) for m in members):
        wrap(name, version, extra, members, out)
    plain.append(out)

START = {"org.eclipse.equinox.common": "@2:start", "org.apache.felix.scr": "@2:start",
         "org.eclipse.equinox.event": "@2:start", "org.eclipse.core.runtime": "@start"}
refs = []
for j in plain:
    level = next((v for k, v in START.items() if os.path.basename(j).startswith(k + "-")), "")
    refs.append(f"reference:file:{os.path.abspath(j)}{level}")
refs.append(f"reference:file:{os.path.abspath(plugin_jar)}")

conf = os.path.join(run, "configuration")
os.makedirs(conf, exist_ok=True)
with open(os.path.join(conf, "config.ini"), "w") as f:
    f.write("# written by scripts/launch-config.py at each start\n")
    f.write(f"osgi.framework=file:{os.path.abspath(framework)}\n")
    f.write("osgi.bundles=" + ",\\\n  ".join(refs) + "\n")
    f.write("osgi.bundles.defaultStartLevel=4\n")
    f.write("eclipse.application=com.qualevex.mlink.tot.application\n")
    f.write(f"osgi.install.area=file:{os.path.abspath(run)}/\n")
    f.write(f"osgi.instance.area=file:{os.path.abspath(run)}/workspace/\n")
    f.write(f"osgi.user.area=file:{os.path.abspath(run)}/user/\n")
    f.write("osgi.clean=true\neclipse.ignoreApp=false\nosgi.noShutdown=false\n")
    # no extension registry cache: a cache of an earlier bundle list gives extensions to the wrong bundles
    f.write("eclipse.noRegistryCache=true\n")
print(launcher)
