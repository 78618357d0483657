/*
 * Sends form-encoded POST requests to a server, joining a static base address with a relative path
 * such as the client-id or callback path. The parameter map is flattened into a key=value body,
 * and an optional token goes into the Authorization header. The whole response body is read and
 * parsed as one JSON object. Any failure along the way, whether a bad URL, an I/O error or
 * unparsable JSON, yields null instead of an exception.
 */
package com.oblatix.push.sdk.net;

import android.text.TextUtils;

import com.oblatix.push.sdk.utils.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {

    public static final String SEND_LOG = "/v1/callback";
    public static final String CLIENT_ID_URL = "/v1/getClientId";
    /**
     * Not final, so the base address can be reassigned at run time, and every call to post reads
     * its current value.
     */
    public static String CLIENT_SERVICE_URL = "https://push-server.example";

    public static JSONObject post(String path, Map parameters, String token) {
        JSONObject json = null;
        Logger.d("httpconnection", "url  = " + path);
        // An empty or null path skips the request entirely, so the method returns null.
        if (!TextUtils.isEmpty(path)) {
            URL url;
            try {
                url = new URL(CLIENT_SERVICE_URL + path);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return json;
            }

            StringBuffer bufferParms = new StringBuffer();
            if (parameters != null && parameters.size() > 0) {
                Set entrySet = parameters.entrySet();
                for (Object object : entrySet) {
                    Map.Entry entry = (Map.Entry) object;
                    // Only the value is URL-encoded, not the key. For a map holding a=1 and b="x
                    // y" the loop builds a=1&b=x+y&, in the map's iteration order.
                    bufferParms.append(entry.getKey()).append("=")
                            .append(URLEncoder.encode(String.valueOf(entry.getValue()))).append("&");
                }
                // Drops the trailing ampersand left by the loop. The guard keeps an empty map from
                // producing an empty body with a character removed.
                if (bufferParms.length() > 0) {
                    bufferParms.deleteCharAt(bufferParms.length() - 1);
                }
            }
            StringBuffer responseResult = new StringBuffer();
            try {
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                if (!TextUtils.isEmpty(token)) {
                    urlConnection.setRequestProperty("Authorization", token);
                }
                // The length is the body's character count, computed before anything is written.
                urlConnection.setRequestProperty("Content-Length", String.valueOf(bufferParms.length()));
                urlConnection.setRequestMethod("POST");
                urlConnection.setConnectTimeout(30000);
                urlConnection.setDoOutput(true);
                PrintWriter out = new PrintWriter(urlConnection
                        .getOutputStream());
                out.write(bufferParms.toString());
                out.flush();
                String line = "";
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(urlConnection.getInputStream()));
                // readLine strips line breaks, so a reply spread over several lines is joined into
                // one string before parsing.
                while ((line = reader.readLine()) != null) {
                    responseResult.append(line);
                }
                reader.close();
                out.close();
                urlConnection.disconnect();
                Logger.d("httpconnection", "responseResult  = " + responseResult.toString());
                try {
                    json = new JSONObject(responseResult.toString().trim());
                } catch (JSONException e) {
                    e.printStackTrace();
                    return json;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return json;
            }
        }
        return json;
    }
}
