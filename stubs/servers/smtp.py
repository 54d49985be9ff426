#!/usr/bin/env python3
"""STAND-IN for the mail server 발주관리's Email 발주 sends through (OrderManager: smtp.gmail.com, port 587,
STARTTLS, AUTH), for running the program on a machine without it; it is a plain SMTP server (Debian's
python3-aiosmtpd), not the mail service. Written from the program's caller: it offers STARTTLS with the
stand-in certificate (scripts/standins.sh passes it; the certificate names smtp.gmail.com), takes AUTH only
after it, and accepts mail only from the sender accounts it knows: those of smtp_accounts.json beside this
file (the sender and password OrderManager signs in with); others get 535. It keeps each mail it accepts
(starting with none): the account, envelope sender and receivers, From, To, Subject, the text body and the
attachments (name, size and content in base64).
Stand-in-only call, on port 80 of the same address (http://smtp.gmail.com/ from the program's JVM):
  GET /_standin/mails   the mails kept, oldest first (JSON list)

usage: smtp.py [ADDRESS [PORT [CERT KEY]]] (default 127.0.0.1 8587)."""
import asyncio, base64, email, email.policy, json, os, ssl, sys, threading
from http.server import ThreadingHTTPServer
try:
    from aiosmtpd.smtp import SMTP, AuthResult
except ImportError:  # Debian's python3-aiosmtpd belongs to Debian's python3, when python3 is another build
    if sys.executable != "/usr/bin/python3" and os.path.exists("/usr/bin/python3"):
        os.execv("/usr/bin/python3", ["/usr/bin/python3"] + sys.argv)
    raise
from serve import JsonHandler

lock = threading.Lock()
mails = []


def load_accounts():
    with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "smtp_accounts.json"), encoding="utf-8") as f:
        return {a["user"]: a["password"] for a in json.load(f)}


ACCOUNTS = load_accounts()


def authenticate(server, session, envelope, mechanism, data):
    login = data.login.decode("utf-8", "replace") if data else ""
    ok = data is not None and ACCOUNTS.get(login) == data.password.decode("utf-8", "replace")
    return AuthResult(success=ok, auth_data=login if ok else None, handled=False)


class Mailbox:
    async def handle_DATA(self, server, session, envelope):
        msg = email.message_from_bytes(envelope.original_content or envelope.content, policy=email.policy.default)
        body = msg.get_body(preferencelist=("plain", "html"))
        attachments = []
        for part in msg.iter_attachments():
            data = part.get_payload(decode=True) or b""
            attachments.append({"name": part.get_filename(), "size": len(data), "base64": base64.b64encode(data).decode()})
        with lock:
            mails.append({"account": session.auth_data, "mail_from": envelope.mail_from, "rcpt_to": envelope.rcpt_tos,
                          "from": str(msg["From"] or ""), "to": str(msg["To"] or ""), "subject": str(msg["Subject"] or ""),
                          "body": body.get_content() if body is not None else "", "attachments": attachments})
        return "250 OK"


class Handler(JsonHandler):
    def do_GET(self):
        if self.path.split("?")[0] != "/_standin/mails":
            return self.answer(404, {"result": "no such stand-in call"})
        with lock:
            return self.answer(200, mails)


if __name__ == "__main__":
    address = sys.argv[1] if len(sys.argv) > 1 else "127.0.0.1"
    port = int(sys.argv[2]) if len(sys.argv) > 2 else 8587
    context = None
    if len(sys.argv) > 4:
        context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
        context.load_cert_chain(sys.argv[3], sys.argv[4])
    threading.Thread(target=ThreadingHTTPServer((address, 80), Handler).serve_forever, daemon=True).start()
    loop = asyncio.new_event_loop()
    asyncio.set_event_loop(loop)
    factory = lambda: SMTP(Mailbox(), hostname="smtp.gmail.com", tls_context=context, require_starttls=context is not None,
                           auth_required=True, authenticator=authenticate, loop=loop)
    loop.run_until_complete(loop.create_server(factory, address, port))
    loop.run_forever()
