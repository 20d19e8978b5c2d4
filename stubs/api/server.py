#!/usr/bin/env python3
"""Stand-in for Golpo's stories API, which cannot be had here: a small HTTP server on this machine.

It answers GET /api/v1/categories, /api/v1/latest and /api/v1/story-by-category?category_id=N with
the JSON of the app's CategoryResult and StoryResult, computed from data.json beside it, and serves
the picture files that the data names. base_url in src/main/res/values/strings.xml points at it.
Run: python3 stubs/api/server.py
"""
import json
import os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

PORT = 8765
HERE = os.path.dirname(os.path.abspath(__file__))

with open(os.path.join(HERE, "data.json"), encoding="utf-8") as f:
    DATA = json.load(f)
PICTURES = {item[key] for key, items in (("picture", DATA["categories"]), ("image", DATA["stories"]))
            for item in items if item[key]}


def success(result):
    return {"status": "success", "result": result, "error": None}


def failure(code, description):
    return {"status": "error", "result": None, "error": {"code": code, "description": description}}


def stories_by_category(query):
    ids = parse_qs(query).get("category_id", [])
    if not ids or not ids[0].isdigit():
        return failure(400, "category_id is missing")
    category_id = int(ids[0])
    if all(c["id"] != category_id for c in DATA["categories"]):
        return failure(404, "no category %d" % category_id)
    return success([s for s in DATA["stories"] if s["category_id"] == category_id])


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        # The app sends base_url + "/api/...", so paths may start with "//".
        path, _, query = self.path.partition("?")
        path = "/" + path.lstrip("/")
        if path == "/api/v1/categories":
            self.send_json(success(DATA["categories"]))
        elif path == "/api/v1/latest":
            self.send_json(success(sorted(DATA["stories"], key=lambda s: s["created_at"], reverse=True)))
        elif path == "/api/v1/story-by-category":
            self.send_json(stories_by_category(query))
        elif path in PICTURES:
            with open(os.path.join(HERE, path.lstrip("/")), "rb") as picture:
                self.send(200, "image/png", picture.read())
        else:
            self.send(404, "application/json", json.dumps(failure(404, "not found")).encode())

    def send_json(self, body):
        self.send(200, "application/json", json.dumps(body).encode())

    def send(self, status, content_type, body):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    ThreadingHTTPServer(("localhost", PORT), Handler).serve_forever()
