#!/usr/bin/env python3
"""STAND-IN for the program's update server (setting http.update.baseurl = http://127.0.0.1:18080/update).
It is not the vendor's server. It serves the files of stubs/servers/update/ under /update/: db_update.txt
(statements split on ';') and dump_procedure_test_01.sql (split on ';;') that tot.Application runs after
login. They hold no schema changes, only a harmless statement.
It also stands in for the p2 update site the workbench checks as it opens, after login (tot.P2AutoUpdater:
http://repo.example/mlink/yel/repository, its host mapped to 127.0.0.1, so start.sh runs this on port 80 too):
any path ending in /yel/repository/FILE gets update/repository/FILE, an empty p2 repository (nothing newer).

usage: update_server.py [PORT] (default 18080), listens on 127.0.0.1 only."""
import os, sys
from functools import partial
from http.server import SimpleHTTPRequestHandler, ThreadingHTTPServer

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
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18080
    ThreadingHTTPServer(("127.0.0.1", port), partial(Handler, directory=os.path.join(HERE, "update"))).serve_forever()
