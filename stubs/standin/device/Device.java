// Part of the device stand-in (the organisation's face-recognition devices are not at hand): reports to the backend as a device would.
package standin.device;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.imageio.ImageIO;

/**
 * A device of the organisation: reports a pass, an alarm or a situation reading, with a snapshot
 * from its camera, to the backend's device endpoint (POST /device/report).
 */
public class Device {

    public static void main(String[] args) throws IOException {
        if (args.length < 3) {
            System.out.println("usage: <backendUrl> pass <deviceno> [personno|stranger] [yyyy-MM-dd HH:mm:ss]\n"
                    + "       <backendUrl> alarm <deviceno> <perimeterInvasion|fastMoving|zoneInandOut|alarmOfControlPersonnel> [personno] [yyyy-MM-dd HH:mm:ss]\n"
                    + "       <backendUrl> situation <deviceno> <crowdDensity|queueLength|peopleCounting|heatMap> <value>\n"
                    + "       <backendUrl> online <deviceno>");
            return;
        }
        System.out.println(report(args[0], args[1], args[2], Arrays.copyOfRange(args, 3, args.length)));
    }

    /**
     * Sends one report, as main does, and returns the backend's answer {code,msg,data} (data is
     * the stored record). Throws IOException when the backend refuses it.
     */
    public static JsonObject report(String backendUrl, String kind, String deviceno, String... args) throws IOException {
        String a0 = args.length > 0 ? args[0] : "", a1 = args.length > 1 ? args[1] : "";
        JsonObject o = new JsonObject();
        o.addProperty("deviceno", deviceno);
        o.addProperty("kind", kind);
        if (kind.equals("pass")) {
            o.addProperty("personno", a0.equals("stranger") ? "" : a0);
            o.addProperty("time", a1);
        } else if (kind.equals("alarm")) {
            o.addProperty("category", a0);
            o.addProperty("personno", a1);
            o.addProperty("time", args.length > 2 ? args[2] : "");
        } else if (kind.equals("situation")) {
            o.addProperty("category", a0);
            o.addProperty("value", a1);
        }
        if (!kind.equals("online")) {
            o.addProperty("image", capture((deviceno + kind + a0).hashCode()));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(backendUrl + "/device/report").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(o.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            byte[] b = new byte[4096];
            for (int n; in != null && (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
        }
        String text = new String(buf.toByteArray(), StandardCharsets.UTF_8);
        if (c.getResponseCode() != 200) {
            throw new IOException("HTTP " + c.getResponseCode() + ": " + text);
        }
        JsonObject answer = JsonParser.parseString(text).getAsJsonObject();
        if (answer.get("code").getAsInt() != 200) {
            throw new IOException(answer.get("msg").getAsString());
        }
        return answer;
    }

    /** The camera's snapshot (a figure on a background coloured by the scene) as a JPEG data URL. */
    static String capture(int scene) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x203040 | (scene & 0x0f0f0f)));
        g.fillRect(0, 0, 160, 120);
        g.setColor(new Color(0xe0c0a0));
        g.fillOval(60, 20, 40, 50);
        g.fillRect(50, 75, 60, 45);
        g.dispose();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", buf);
        return "data:image/jpg;base64," + Base64.getEncoder().encodeToString(buf.toByteArray());
    }
}
