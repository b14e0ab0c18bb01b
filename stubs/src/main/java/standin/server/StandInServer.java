package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * Stand-in for the outside services the app calls (image classification with its token endpoint, and the
 * QR-art service), served on this machine. No classifier can be had here: a classify request is answered
 * in the service's shape with an empty result. A QR-art request gets its `content` encoded as a QR image
 * (ZXing), served from here, and its `image_url`.
 */
public final class StandInServer {
    /** The system properties the app reads for its service hosts. */
    public static final String CLASSIFY_HOST = "securereader.classifyHost", QR_ART_HOST = "securereader.qrArtHost";
    /** Bodies of the classify requests received, oldest first. */
    public static final List<String> classifyRequests = new CopyOnWriteArrayList<>();
    private static final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private static HttpServer server;

    private StandInServer() {
    }

    /** Starts the server once on a free loopback port and points the app's host settings at it. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/oauth/2.0/token", ex -> answer(ex, 200, "application/json",
                    "{\"access_token\":\"local-" + System.nanoTime() + "\",\"expires_in\":2592000}"));
            server.createContext("/rest/2.0/image-classify/", ex -> {
                classifyRequests.add(read(ex));
                answer(ex, 200, "application/json", "{\"log_id\":" + System.currentTimeMillis() + ",\"result\":[]}");
            });
            server.createContext("/qrart/generate", StandInServer::qrArt);
            server.createContext("/images/", ex -> {
                byte[] png = images.get(ex.getRequestURI().getPath());
                if (png == null) answer(ex, 404, "text/plain", "not found");
                else answer(ex, 200, "image/png", png);
            });
            server.start();
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(CLASSIFY_HOST, base);
        System.setProperty(QR_ART_HOST, base);
        return base;
    }

    private static void qrArt(HttpExchange ex) throws IOException {
        try {
            JsonObject request = JsonParser.parseString(read(ex)).getAsJsonObject();
            BitMatrix matrix = new QRCodeWriter().encode(request.get("content").getAsString(), BarcodeFormat.QR_CODE,
                    512, 512, Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < matrix.getHeight(); y++)
                for (int x = 0; x < matrix.getWidth(); x++)
                    image.setRGB(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            String path = "/images/" + images.size() + ".png";
            images.put(path, png.toByteArray());
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
            answer(ex, 200, "application/json", "{\"image_url\":\"" + url + "\"}");
        } catch (Exception e) {
            answer(ex, 400, "application/json", "{\"error\":\"" + e.getClass().getSimpleName() + "\"}");
        }
    }

    private static String read(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange ex, int code, String type, String body) throws IOException {
        answer(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void answer(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
