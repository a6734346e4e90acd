#!/usr/bin/env python3
"""A stand-in for the video service the app talks to (the real one can't be had here).

Python 3 standard library only. Every answer is computed from data.json and the request; users,
email codes, favourites and history live in memory. Endpoints: see README.md next to this file.
    python3 server.py [--port 8377]
"""
import argparse, json, os, random, re, secrets, struct, sys, threading, time, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

DATA = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"), encoding="utf-8"))
SHOWS = {s["showIdCode"]: s for s in DATA["shows"]}
NAMES = {k: {x[k + "Id"]: x[k + "Name"] for x in DATA[k + "s"]} for k in ("region", "lang")}
TYPES = {t["showTypeId"]: t["showTypeName"] for ts in DATA["typesMap"].values() for t in ts}
APK = bytes((i * 7 + i // 256) % 256 for i in range(32 * 1024))
VIDEO = b"\x00\x00\x00\x18ftypmp42\x00\x00\x00\x00mp42isom" + bytes(40)
LOCK = threading.Lock()
USERS, PASSWORDS, TOKENS, CODES = {}, {}, {}, {}  # email -> user / password / code, token -> email
FAVS, HIST = {}, {}  # email -> [showIdCode], newest first


class Fail(Exception):
    def __init__(self, code, msg):
        super().__init__(msg)
        self.code, self.msg = code, msg


def png(w, h, rgb):
    """A solid-colour PNG of w x h."""
    def chunk(kind, body):
        return struct.pack(">I", len(body)) + kind + body + struct.pack(">I", zlib.crc32(kind + body))
    raw = (b"\x00" + bytes(rgb) * w) * h
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def paged(items, q):
    page, size = max(1, int(q.get("page", 1))), max(1, int(q.get("size", 20)))
    return {"list": items[(page - 1) * size:page * size], "hasMore": page * size < len(items)}


def year_match(code, year):
    if not code:
        return True
    lo, dash, hi = code.partition("-")  # "2024", "2020-2022", "-2009"
    return int(lo or 0) <= year <= int((hi if dash else lo) or 9999)


class Handler(BaseHTTPRequestHandler):
    def base(self):
        return "http://" + self.headers.get("Host", "127.0.0.1:%d" % self.server.server_port)

    def url(self, path):
        return self.base() + path if path.startswith("/") else path

    def show(self, s):
        return {"showIdCode": s["showIdCode"], "showTitle": s["showTitle"], "showImg": self.url("/img/show/" + s["showIdCode"]),
                "intro": s["intro"], "score": str(s["score"]), "year": str(s["year"]), "regionName": NAMES["region"][s["regionId"]],
                "langName": NAMES["lang"][s["langId"]], "typeName": TYPES[s["typeId"]]}

    def user(self, q):
        email = TOKENS.get(self.headers.get("token", ""))
        if email is None:
            raise Fail(401, "login required")
        return email

    def find(self, q):
        if q.get("showIdCode") not in SHOWS:
            raise Fail(404, "show not found")
        return q["showIdCode"]

    def send(self, status, body, ctype):
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        self.handle_any()

    def do_POST(self):
        self.handle_any()

    def handle_any(self):
        parts = urlsplit(self.path)
        path, q = parts.path, {k: v[0] for k, v in parse_qs(parts.query).items()}
        if self.command == "POST":
            length = int(self.headers.get("Content-Length") or 0)
            q.update({k: v[0] for k, v in parse_qs(self.rfile.read(length).decode()).items()})
        if path.startswith("/img/"):
            size = re.search(r"_(\d+)x(\d+)", path)
            w, h = (min(int(size[1]), 1280), min(int(size[2]), 1280)) if size else (200, 200)
            c = zlib.crc32(re.sub(r"_\d+x\d+.*$", "", path).encode())
            return self.send(200, png(w, h, (64 + c % 160, 64 + c // 160 % 160, 64 + c // 25600 % 160)), "image/png")
        if path.startswith("/video/"):
            return self.send(200, VIDEO, "video/mp4")
        if path == "/download/app.apk":
            return self.send(200, APK, "application/vnd.android.package-archive")
        fn = getattr(self, "api_" + path[5:].replace("/", "_"), None) if path.startswith("/api/") else None
        if fn is None:
            return self.send(404, json.dumps({"code": 404, "msg": "no such endpoint"}).encode(), "application/json")
        try:
            with LOCK:
                answer = {"code": 0, "msg": "ok", "data": fn(q)}
        except Fail as f:
            answer = {"code": f.code, "msg": f.msg}
        except (KeyError, ValueError) as e:
            answer = {"code": 400, "msg": "bad parameter: %s" % e}
        self.send(200, json.dumps(answer, ensure_ascii=False).encode(), "application/json; charset=utf-8")

    def api_device_identity(self, q):
        if not q.get("deviceId"):
            raise Fail(400, "deviceId required")
        return {"token": secrets.token_hex(16), "expireTime": int(time.time() * 1000) + 7 * 86400000}

    def api_app_version(self, q):
        return {"entity": dict(DATA["version"], url=self.url(DATA["version"]["url"]))}

    def api_channel_list(self, q):
        return {"list": DATA["channels"]}

    def api_recommend(self, q):
        pages, page = DATA["recommend"].get(q.get("channelId", "0"), []), int(q.get("page", 1))
        blocks = []
        for b in pages[page - 1] if 0 < page <= len(pages) else []:
            shows = [self.show(SHOWS[i]) for i in b.get("shows", [])]
            item = {"type": b["type"], "title": {"title": b["title"]} if "title" in b else None}
            if b["type"] == 5:
                item["banners"] = [{"img": s["showImg"], "show": s} for s in shows]
            elif shows:
                item["cells"] = [{"img": s["showImg"], "title": s["showTitle"], "intro": s["intro"],
                                  "bottomRightText": s["score"], "show": s} for s in shows]
            blocks.append(item)
        return {"list": blocks, "hasMore": page < len(pages)}

    def api_search(self, q):
        key = q.get("keyword", "").lower()
        return paged([self.show(s) for s in DATA["shows"] if key in s["showTitle"].lower()], q)

    def api_filter_condition(self, q):
        return {k: DATA[k] for k in ("channels", "sorts", "regions", "typesMap", "langs", "yearRanges")}

    def api_filter_shows(self, q):
        found = [s for s in DATA["shows"] if year_match(q.get("year", ""), s["year"])
                 and all(int(q.get(p, 0) or 0) in (0, s[f]) for p, f in
                         (("channelId", "channelId"), ("regionId", "regionId"), ("typeId", "typeId"), ("langId", "langId")))]
        sort = int(q.get("sort", 0) or 0)
        if sort in (1, 2):
            found.sort(key=lambda s: s["year" if sort == 1 else "score"], reverse=True)
        elif sort == 3:
            found.sort(key=lambda s: s["showTitle"])
        return paged([self.show(s) for s in found], q)

    def api_user_email_code(self, q):
        email = q.get("email", "")
        if "@" not in email:
            raise Fail(400, "invalid email")
        CODES[email] = "%06d" % random.randrange(1000000)
        print("email code for %s: %s" % (email, CODES[email]), file=sys.stderr, flush=True)
        return {}

    def login_answer(self, email):
        token = secrets.token_hex(16)
        TOKENS[token] = email
        USERS[email]["token"] = token
        return {"entity": USERS[email]}

    def api_user_email_register(self, q):
        email, password = q["email"], q["password"]
        if email in USERS:
            raise Fail(1001, "email already registered")
        if not password or CODES.get(email) != q["code"]:
            raise Fail(1002, "wrong verification code")
        del CODES[email]
        USERS[email], PASSWORDS[email] = {"userId": len(USERS) + 1, "username": email.split("@")[0], "email": email}, password
        return self.login_answer(email)

    def api_user_email_login(self, q):
        if PASSWORDS.get(q["email"]) != q["password"]:
            raise Fail(1003, "wrong email or password")
        return self.login_answer(q["email"])

    def api_user_info(self, q):
        return {"entity": USERS[self.user(q)]}

    def api_config_global(self, q):
        return {k: self.url(v) if isinstance(v, str) else v for k, v in DATA["globalConfig"].items()}

    def api_activity_accelerator(self, q):
        count, acc = USERS[self.user(q)].get("shareCount", 0), DATA["accelerator"]
        done = count >= acc["target"]
        return {"completed": int(done), "url": self.url(acc["url"]) if done else None, "rule": acc["rule"], "shareCount": count}

    def api_favorite_list(self, q):
        return paged([self.show(SHOWS[i]) for i in FAVS.get(self.user(q), [])], q)

    def api_favorite_add(self, q):
        favs, show = FAVS.setdefault(self.user(q), []), self.find(q)
        if show not in favs:
            favs.insert(0, show)
        return {}

    def api_favorite_remove(self, q):
        favs, show = FAVS.setdefault(self.user(q), []), self.find(q)
        if show in favs:
            favs.remove(show)
        return {}

    def api_favorite_check(self, q):
        return {"favorite": int(self.find(q) in FAVS.get(self.user(q), []))}

    def api_history_list(self, q):
        return paged([self.show(SHOWS[i]) for i in HIST.get(self.user(q), [])], q)

    def api_history_record(self, q):
        hist, show = HIST.setdefault(self.user(q), []), self.find(q)
        if show in hist:
            hist.remove(show)
        hist.insert(0, show)
        return {}

    def api_show_detail(self, q):
        return {"entity": self.show(SHOWS[self.find(q)])}

    def api_show_plays(self, q):
        s = SHOWS[self.find(q)]
        return {"list": [{"playIdCode": "%s-%d" % (s["showIdCode"], n), "displayName": "Full" if s["episodes"] == 1 else "EP %d" % n,
                          "url": self.url("/video/%s/%d.mp4" % (s["showIdCode"], n))} for n in range(1, s["episodes"] + 1)]}


if __name__ == "__main__":
    args = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    args.add_argument("--port", type=int, default=8377)
    port = args.parse_args().port
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("video service stand-in on http://127.0.0.1:%d/" % port, file=sys.stderr, flush=True)
    server.serve_forever()
