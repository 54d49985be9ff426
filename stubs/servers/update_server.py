#!/usr/bin/env python3
"""STAND-IN for the program's update server (setting http.update.baseurl, which scripts/standins.sh points at
port 18080 of its loopback address).
It is not the vendor's server. It serves the files of stubs/servers/update/ under /update/: db_update.txt
(statements split on ';') and dump_procedure_test_01.sql (split on ';;') that tot.Application runs after
login. They hold no schema changes, only a harmless statement.
It also stands in for the p2 update site the workbench checks as it opens, after login (tot.P2AutoUpdater:
http://repo.example/mlink/yel/repository, its host mapped to the same address, so standins.sh runs this on port 80 too):
any path ending in /yel/repository/FILE gets update/repository/FILE, an empty p2 repository (nothing newer).

usage: update_server.py [ADDRESS [PORT]] (default 127.0.0.1 18080)."""
import os, sys
from functools import partial
from http.server import SimpleHTTPRequestHandler
from serve import serve

HERE = os.path.dirname(os.path.abspath(__file__))


class Handler(SimpleHTTPRequestHandler):
    def send_head(self):
        if "/yel/repository/" in self.path:
            self.path = "/update/repository/" + self.path.split("/yel/repository/", 1)[1]
        if not self.path.startswith("/update/"):
            self.send_error(404)
            return None
        self.path = self.path[len("/update"):]
        return super().send_head()

    def guess_type(self, path):
        return "text/plain; charset=utf-8"

    def log_message(self, fmt, *args):
        sys.stderr.write("update stand-in: %s\n" % (fmt % args))


if __name__ == "__main__":
    serve(partial(Handler, directory=os.path.join(HERE, "update")), 18080)
