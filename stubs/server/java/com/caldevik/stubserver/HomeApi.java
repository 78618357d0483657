// Part of the stand-in for the app's backend: home screen (page images, ads, weather), images (upload, served paths)
// and the update service's latest version (GET /umeng/update, asked by the Umeng update stand-in).
package com.caldevik.stubserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.caldevik.stubserver.StubServer.Part;
import static com.caldevik.stubserver.StubServer.Reply;
import static com.caldevik.stubserver.StubServer.Req;
import static com.caldevik.stubserver.StubServer.fail;
import static com.caldevik.stubserver.StubServer.ok;

final class HomeApi {
    private final StubServer s;

    HomeApi(StubServer s) {
        this.s = s;
        s.api("getMobilePageImg", this::pageImages);
        s.api("getAdvertisementById", this::advertisement);
        s.api("uploadImg", this::upload);
        s.raw("/upload/", this::serveUpload);
        s.raw("/images/", this::serveImage);
        s.raw("/adat/cityinfo/", this::weather);
        s.raw("/mweather/", this::weatherPage);
        s.raw("/umeng/update", (ex, query, body) -> StubServer.sendJson(ex, s.obj("appVersion")));
    }

    /** MobilePageImg of a kindergarten: type 1 login (remark = school phone), 2 diary, 3 class zone, 4 trends, 5 cookbook, 6 splash, 7 about. */
    private Reply pageImages(Req r) {
        String kindergartenId = r.id("kindergartenId");
        List<JSONObject> list = s.where("mobilePageImgs", "kindergartenId", kindergartenId);
        list.sort(Comparator.comparingInt(o -> o.getIntValue("type")));
        return ok(list);
    }

    private Reply advertisement(Req r) {
        JSONObject ad = s.find("advertisements", "advertismentId", r.id("advertismentId"));
        return ad == null ? fail("广告不存在") : ok(ad);
    }

    /** Multipart: text part mobileMsg (kind "1" diary, "2" class zone, "3" school trends, "4" head image) and one file part. */
    private Reply upload(Req r) {
        Part file = null;
        for (Part p : r.parts) {
            if (p.filename != null || (p.name != null && p.name.startsWith("imageFile"))) file = p;
        }
        if (file == null || file.data.length == 0) return fail("没有上传的图片");
        String name = s.newId("img") + ".jpg";
        String url = StubServer.BASE_URL + "upload/" + name;
        s.files.put(name, file.data);
        JSONObject rec = new JSONObject(true);
        rec.put("name", name);
        rec.put("kind", r.msg);
        rec.put("fileName", file.filename);
        rec.put("size", file.data.length);
        rec.put("url", url);
        rec.put("createTime", StubServer.now());
        s.list("uploads").add(rec);
        return ok(url);
    }

    private void serveUpload(HttpExchange ex, Map<String, String> query, byte[] body) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/upload/".length());
        byte[] data = s.files.get(name);
        if (data == null) StubServer.send(ex, 404, "text/plain", "no such upload".getBytes(StandardCharsets.UTF_8));
        else StubServer.send(ex, 200, "image/jpeg", data);
    }

    /** Seeded image paths ("images/xxx.png") all resolve to a small PNG whose colour follows the name. */
    private void serveImage(HttpExchange ex, Map<String, String> query, byte[] body) throws IOException {
        String name = ex.getRequestURI().getPath();
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        StubServer.send(ex, 200, "image/png", out.toByteArray());
    }

    /** weather.com.cn shape: GET /adat/cityinfo/<code>.html -> {"weatherinfo":{...}}. */
    private void weather(HttpExchange ex, Map<String, String> query, byte[] body) throws IOException {
        String code = cityCode(ex, "/adat/cityinfo/");
        JSONObject info = s.obj("weather").getJSONObject(code);
        if (info == null) {
            StubServer.send(ex, 404, "text/plain", ("no weather for " + code).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JSONObject reply = new JSONObject(true);
        reply.put("weatherinfo", info);
        StubServer.sendJson(ex, reply);
    }

    /** The weather page the app opens in a WebView: GET /mweather/<code>.shtml. */
    private void weatherPage(HttpExchange ex, Map<String, String> query, byte[] body) throws IOException {
        JSONObject w = s.obj("weather").getJSONObject(cityCode(ex, "/mweather/"));
        String html = w == null ? "<html><body>暂无天气</body></html>"
                : "<html><body><h3>" + w.getString("city") + "</h3><p>" + w.getString("weather") + " "
                + w.getString("temp1") + " ~ " + w.getString("temp2") + "</p></body></html>";
        StubServer.send(ex, w == null ? 404 : 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String cityCode(HttpExchange ex, String prefix) {
        String file = ex.getRequestURI().getPath().substring(prefix.length());
        int dot = file.indexOf('.');
        return dot < 0 ? file : file.substring(0, dot);
    }
}
