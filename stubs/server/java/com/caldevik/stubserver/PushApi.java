// Part of the stand-in for the app's backend: the push server of the oblatix push SDK (/v1/getClientId, /v1/callback).
package com.caldevik.stubserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The SDK posts a=b&... bodies (HttpUtils.post) and reads replies with JSONUtils: success is {"status":200},
 * the client id comes in data {clientId, mqtts}. State: push {mqtts, clients {mac: {...}}, logs [...]}.
 */
final class PushApi {
    private final StubServer s;

    PushApi(StubServer s) {
        this.s = s;
        s.raw("/v1/getClientId", this::clientId);
        s.raw("/v1/callback", this::callback);
    }

    /** appKey, token, clientType, mac (the device id), version: the same device always gets the same client id. */
    private void clientId(HttpExchange ex, Map<String, String> query, byte[] body) throws IOException {
        Map<String, String> form = StubServer.parseForm(new String(body, StandardCharsets.UTF_8));
        String mac = form.get("mac");
        JSONObject reply = new JSONObject(true);
        if (StubServer.empty(mac) || "null".equals(mac)) {
            reply.put("status", 400);
            reply.put("message", "缺少设备标识");
            StubServer.sendJson(ex, reply);
            return;
        }
        JSONObject push = s.obj("push");
        JSONObject clients = push.getJSONObject("clients");
        if (clients == null) push.put("clients", clients = new JSONObject(true));
        JSONObject client = clients.getJSONObject(mac);
        if (client == null) {
            client = new JSONObject(true);
            client.put("clientId", s.newId("client"));
            client.put("mac", mac);
            clients.put(mac, client);
        }
        for (String key : new String[]{"appKey", "token", "clientType", "version"}) {
            if (form.get(key) != null) client.put(key, form.get(key));
        }
        client.put("lastSeen", StubServer.now());
        JSONObject data = new JSONObject(true);
        data.put("clientId", client.getString("clientId"));
        data.put("mqtts", push.getString("mqtts"));
        reply.put("status", 200);
        reply.put("message", "ok");
        reply.put("data", data);
        StubServer.sendJson(ex, reply);
    }

    /** appKey, clientId, call (the log line): appended to push.logs. */
    private void callback(HttpExchange ex, Map<String, String> query, byte[] body) throws IOException {
        Map<String, String> form = StubServer.parseForm(new String(body, StandardCharsets.UTF_8));
        JSONObject log = new JSONObject(true);
        log.put("appKey", form.get("appKey"));
        log.put("clientId", form.get("clientId"));
        log.put("call", form.get("call"));
        log.put("time", StubServer.now());
        StubServer.list(s.obj("push"), "logs").add(log);
        JSONObject reply = new JSONObject(true);
        reply.put("status", 200);
        reply.put("message", "ok");
        StubServer.sendJson(ex, reply);
    }
}
