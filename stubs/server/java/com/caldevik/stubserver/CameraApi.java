// Part of the stand-in for the app's backend: school cameras (getCameraList) and the PEM video platform (web API + TCP login port).
package com.caldevik.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.caldevik.stubserver.StubServer.Reply;
import static com.caldevik.stubserver.StubServer.Req;
import static com.caldevik.stubserver.StubServer.fail;
import static com.caldevik.stubserver.StubServer.ok;

/**
 * getCameraList replies CameraList {accessToken, appKey, cameraList} parsed by Gson on the app side, so cameras carry
 * no Date fields. PEM cameras (platformType "1") point at mediaServerIp 127.0.0.1:18080, whose
 * GET /index.php?r=<route containing "RealLink">&deviceId=<channel> answers the stream host (tcsip:tcsport),
 * a TCP port that accepts the SDK's login connections and keeps them open.
 */
final class CameraApi {
    static final int TCS_PORT = 18081;
    private final StubServer s;
    private final List<Socket> sockets = new CopyOnWriteArrayList<>();

    CameraApi(StubServer s) throws IOException {
        this.s = s;
        s.api("getCameraList", this::cameras);
        s.raw("/index.php", this::videoPlatform);
        ServerSocket server = new ServerSocket(TCS_PORT, 16, InetAddress.getByName(StubServer.HOST));
        s.onStop(server);
        s.onStop(() -> {
            for (Socket socket : sockets) socket.close();
        });
        Thread accept = new Thread(() -> acceptLoop(server), "stub-tcs-accept");
        accept.setDaemon(true);
        accept.start();
    }

    /**
     * ViewCameraGroupCon {kindergartenId, type "3" + viewId studentId (parent) / "2" + viewId userId (staff)}: a parent
     * sees the child's class cameras, a teacher those of the own classes, the principal all; cameras of no class are
     * everyone's.
     */
    private Reply cameras(Req r) {
        String kindergartenId = r.s("kindergartenId"), type = r.s("type"), viewId = r.s("viewId");
        List<String> classesIds = null; // null: every camera of the school (a principal)
        if ("3".equals(type)) {
            JSONObject st = s.student(viewId);
            if (st == null) return fail("学生不存在");
            classesIds = java.util.Collections.singletonList(st.getString("classesId"));
            if (kindergartenId == null) kindergartenId = st.getString("kindergartenId");
        } else {
            JSONObject u = s.user(viewId);
            if (u != null && u.getString("employeeId") != null) {
                List<String> own = new java.util.ArrayList<>();
                for (JSONObject ec : s.where("employeeClasses", "employeeId", u.getString("employeeId"))) own.add(ec.getString("classesId"));
                if (!own.isEmpty()) classesIds = own; // a teacher: the cameras of the own classes
            }
        }
        if (kindergartenId == null) return fail("缺少幼儿园信息");
        JSONArray list = new JSONArray();
        for (JSONObject c : s.where("cameras", "kindergartenId", kindergartenId)) {
            String camClass = c.getString("classesId");
            if (classesIds != null && camClass != null && !classesIds.contains(camClass)) continue;
            JSONObject v = StubServer.copy(c);
            v.remove("createTime");
            v.remove("modifyTime");
            JSONObject k = s.find("kindergartens", "kindergartenId", kindergartenId);
            if (k != null) v.put("kindergartenName", k.getString("kindergartenName"));
            list.add(v);
        }
        JSONObject platform = s.obj("cameraPlatform");
        JSONObject out = new JSONObject(true);
        out.put("accessToken", platform.getString("accessToken"));
        out.put("appKey", platform.getString("appKey"));
        out.put("cameraList", list);
        return ok(out);
    }

    private void videoPlatform(HttpExchange ex, Map<String, String> query, byte[] body) throws IOException {
        String route = query.getOrDefault("r", "");
        String deviceId = null;
        for (Map.Entry<String, String> e : query.entrySet()) if (e.getKey().equalsIgnoreCase("deviceId")) deviceId = e.getValue();
        if (!route.toLowerCase().contains("reallink")) {
            StubServer.send(ex, 404, "text/plain", ("unknown route " + route).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JSONObject platform = s.obj("videoPlatform");
        JSONObject request = new JSONObject(true);
        request.put("route", route);
        request.put("deviceId", deviceId);
        request.put("time", StubServer.now());
        StubServer.list(platform, "linkRequests").add(request);
        JSONObject reply = new JSONObject(true);
        JSONObject camera = null;
        for (JSONObject c : StubServer.items(s.list("cameras"))) {
            if (deviceId != null && (deviceId.equals(c.getString("channel")) || deviceId.equals(c.getString("cameraId")))) camera = c;
        }
        if (camera == null) {
            reply.put("errno", -201); // ErrorMessages: 设备不存在
        } else {
            reply.put("errno", 0);
            reply.put("tcsip", platform.getString("tcsip"));
            reply.put("tcsport", platform.getString("tcsport"));
            reply.put("devname", camera.getString("cameraName"));
        }
        StubServer.sendJson(ex, reply);
    }

    private void acceptLoop(ServerSocket server) {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                sockets.add(socket);
                synchronized (s) {
                    JSONObject platform = s.obj("videoPlatform");
                    platform.put("tcpConnections", platform.getIntValue("tcpConnections") + 1);
                }
                Thread reader = new Thread(() -> drain(socket), "stub-tcs-conn");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads and drops what the client sends; the connection stays open until the client closes it. */
    private void drain(Socket socket) {
        try (InputStream in = socket.getInputStream()) {
            byte[] buf = new byte[4096];
            while (in.read(buf) >= 0) {
                // nothing to answer: the camera SDK stand-in only needs a live connection
            }
        } catch (IOException ignored) {
        } finally {
            sockets.remove(socket);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
