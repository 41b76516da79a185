/*
 * Stand-in for the app's request library org.senydevpkg (served by no registry), written from its
 * callers: a blocking multipart/form-data upload of one file (part "file"), called off the main
 * thread; returns the JSON reply parsed with Gson into the given class, or null when the upload
 * fails.
 */
package org.senydevpkg.net;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

    public static <T> T uploadFile(File file, String url, Class<T> clazz) {
        String boundary = "----senydevpkg" + System.currentTimeMillis();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            OutputStream out = connection.getOutputStream();
            out.write(("--" + boundary + "\r\n"
                    + "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n"
                    + "Content-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            InputStream in = new FileInputStream(file);
            try {
                copy(in, out);
            } finally {
                in.close();
            }
            out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream reply = connection.getInputStream();
            try {
                copy(reply, body);
            } finally {
                reply.close();
            }
            return new Gson().fromJson(body.toString("UTF-8"), clazz);
        } catch (IOException e) {
            return null;
        } catch (JsonParseException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
