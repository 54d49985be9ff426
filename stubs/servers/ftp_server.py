#!/usr/bin/env python3
"""STAND-IN for the program's FTP server (settings ftp.host, ftp.port, ftp.user, ftp.password), for running the
program on a machine without it; it is a plain FTP server (Debian's python3-pyftpdlib), not the vendor's host.
One user, the ftp.user / ftp.password of 002_mlink/src/main/resources/mlink.properties, whose home is
target/ftp of the checkout (made when absent). It keeps what is uploaded there (FtpUtil: product images under
ftp.webpath, FtpUploadService's uploads under compno+userid) and serves it back (ShopDBOptimizationDetail
downloads ftp.webpath/dump_procedure_test_02.sql, which the vendor puts there by an ordinary FTP upload).
scripts/standins.sh starts it on port 2121 of a loopback address and points ftp.host at that address; it also
maps main-server.example there, the image server a company's imgapiinfo EASYCLOUD row names (FtpUploadService).

usage: ftp_server.py [ADDRESS [PORT]] (default 127.0.0.1 2121)."""
import os, sys
try:
    from pyftpdlib.authorizers import DummyAuthorizer
    from pyftpdlib.handlers import FTPHandler
    from pyftpdlib.servers import FTPServer
except ImportError:  # Debian's python3-pyftpdlib belongs to Debian's python3, when python3 is another build
    if sys.executable != "/usr/bin/python3" and os.path.exists("/usr/bin/python3"):
        os.execv("/usr/bin/python3", ["/usr/bin/python3"] + sys.argv)
    raise

ROOT = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))


def settings():
    values = {}
    with open(os.path.join(ROOT, "002_mlink/src/main/resources/mlink.properties"), encoding="utf-8") as f:
        for line in f:
            if "=" in line and not line.lstrip().startswith("#"):
                k, v = line.split("=", 1)
                values[k.strip()] = v.strip()
    return values


if __name__ == "__main__":
    s = settings()
    home = os.path.join(ROOT, "target", "ftp")
    os.makedirs(home, exist_ok=True)
    authorizer = DummyAuthorizer()
    authorizer.add_user(s["ftp.user"], s["ftp.password"], home, perm="elradfmw")
    FTPHandler.authorizer = authorizer
    address = sys.argv[1] if len(sys.argv) > 1 else "127.0.0.1"
    port = int(sys.argv[2]) if len(sys.argv) > 2 else 2121
    FTPServer((address, port), FTPHandler).serve_forever()
