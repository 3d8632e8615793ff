package com.mirero.standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Provider;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

import com.mirero.standin.ShopModel.Address;
import com.mirero.standin.ShopModel.Goods;
import com.mirero.standin.ShopModel.Member;
import com.mirero.standin.ShopModel.Order;
import com.mirero.standin.ShopModel.PointRecord;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * A stand-in for the shop's HTTP API, which cannot be had here. It answers the calls of
 * the app for bonus.shop.example, mall.bonus.shop.example and api.shop.example
 * (mapped to 127.0.0.1 by stubs/hosts) on 127.0.0.1:80 and :443 with the same routes, from an
 * in-memory state seeded from stubs/shop-data.json. SMS codes are printed on System.out, and kept for
 * the tests through lastSmsCode. The HTTPS certificate is made with keytool into target/ on first use.
 */
public final class ShopServer {

    private static final String SEED = "stubs/shop-data.json";
    private static final File KEYSTORE = new File("target/stand-in-server.p12");
    private static final String PASSWORD = "changeit";
    /**
     * System property holding the bound HttpServer[]. Each Robolectric sandbox loads this class anew;
     * the last one started takes the ports over from the one before.
     */
    private static final String BOUND = "com.mirero.standin.bound";
    private static final byte[] PNG = png(64, 64, 0xF0A040);
    private static final byte[] APK = new byte[64 * 1024];
    private static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>%s</title></head>"
            + "<body><h1>%s</h1></body></html>";

    private static ShopServer instance;

    static {
        for (int i = 0; i < APK.length; i++) {
            APK[i] = (byte) i;
        }
    }

    private volatile ShopApi api;
    private HttpServer[] servers;

    /**
     * Starts the server once per class loader and returns it. Each call seeds its state afresh, so
     * every test begins from the seed.
     */
    public static synchronized ShopServer start() {
        try {
            if (instance == null) {
                instance = new ShopServer();
            }
            String seed = new String(Files.readAllBytes(new File(SEED).toPath()), StandardCharsets.UTF_8);
            instance.api = new ShopApi(new JSONObject(seed));
            if (instance.servers == null || System.getProperties().get(BOUND) != instance.servers) {
                instance.listen();
            }
            return instance;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in shop server did not start", e);
        }
    }

    private void listen() throws Exception {
        HttpServer[] old = (HttpServer[]) System.getProperties().get(BOUND);
        if (old != null) {
            for (HttpServer server : old) {
                server.stop(0);
            }
        }
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        servers = new HttpServer[] { HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0), https };
        for (HttpServer server : servers) {
            server.createContext("/", this::handle);
            server.start();
        }
        System.getProperties().put(BOUND, servers);
    }

    // --- what the tests read and set

    public String lastSmsCode(String mobile) {
        synchronized (api) {
            return api.smsCodes.get(mobile);
        }
    }

    /** The member with this mobile (uid, mobile, password, cardNo, points in whole points), or null. */
    public Member member(String mobile) {
        synchronized (api) {
            return api.byMobile(mobile);
        }
    }

    public Goods goods(int id) {
        synchronized (api) {
            return api.goods.get(id);
        }
    }

    /** Goods id to quantity, in the order added. */
    public Map<Integer, Integer> cart(String uid) {
        synchronized (api) {
            return new LinkedHashMap<>(api.cart(uid));
        }
    }

    public List<Order> orders(String uid) {
        synchronized (api) {
            return api.orders.stream().filter(o -> o.uid.equals(uid)).collect(Collectors.toList());
        }
    }

    public List<Address> addresses(String uid) {
        synchronized (api) {
            return api.addressesOf(uid);
        }
    }

    /** Oldest first. */
    public List<PointRecord> pointRecords(String uid) {
        synchronized (api) {
            return new ArrayList<>(api.records.getOrDefault(uid, List.of()));
        }
    }

    /** Gives the member points (takes them when negative) and writes the line in the point record. */
    public void addPoints(String uid, int points, String remark, String time) {
        synchronized (api) {
            api.members.get(uid).points += points;
            PointRecord record = new PointRecord();
            List<PointRecord> list = api.records.computeIfAbsent(uid, k -> new ArrayList<>());
            record.orderNo = String.valueOf(900 + list.size());
            record.time = time;
            record.amount = Math.abs(points);
            record.credit = points > 0;
            record.remark = remark;
            record.subject = "积分调整";
            list.add(record);
        }
    }

    public Set<LocalDate> signDays(String uid) {
        synchronized (api) {
            return new TreeSet<>(api.signDays.getOrDefault(uid, Set.of()));
        }
    }

    /** The lastVersion that /api/appupdate offers (1 at start: no update). */
    public void setAppVersion(int version) {
        synchronized (api) {
            api.appVersion = version;
        }
    }

    /** As setAppVersion(version), with updateType "1" (the update is forced) when forced. */
    public void setAppVersion(int version, boolean forced) {
        synchronized (api) {
            api.appVersion = version;
            api.updateType = forced ? "1" : "0";
        }
    }

    // --- HTTP

    private void handle(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                send(exchange, 200, "image/png", PNG);
            } else if (path.startsWith("/download/") && path.endsWith(".apk")) {
                sendApk(exchange);
            } else if (path.equals("/lottery/wap") || path.equals("/help/agreement")) {
                String title = path.startsWith("/lottery") ? "积分抽奖" : "用户协议";
                send(exchange, 200, "text/html; charset=utf-8",
                        String.format(PAGE, title, title).getBytes(StandardCharsets.UTF_8));
            } else {
                Map<String, String> params = new LinkedHashMap<>();
                parse(exchange.getRequestURI().getRawQuery(), params);
                parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
                List<String> cookies = new ArrayList<>();
                JSONObject reply;
                synchronized (api) {
                    reply = api.call(exchange.getRequestMethod(), path, params, cookies);
                }
                System.out.println("[stand-in shop] " + exchange.getRequestMethod() + " " + path + " -> "
                        + reply.optInt("code"));
                for (String cookie : cookies) {
                    exchange.getResponseHeaders().add("Set-Cookie", cookie);
                }
                send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            // The JDK server drops the connection without a word on an escaped exception.
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }

    /** Adds the url-encoded pairs to params; tolerates a leading "?" or "&" and empty pairs. */
    private static void parse(String text, Map<String, String> params) {
        if (text == null) {
            return;
        }
        for (String pair : text.split("[&?]")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
    }

    /** The update file: any bytes, from the offset of a "Range: bytes=N-" header. */
    private static void sendApk(HttpExchange exchange) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = range == null || !range.startsWith("bytes=") ? 0
                : Integer.parseInt(range.substring(6, range.indexOf('-')).trim());
        String type = "application/vnd.android.package-archive";
        if (from >= APK.length) {
            exchange.getResponseHeaders().add("Content-Range", "bytes */" + APK.length);
            send(exchange, 416, type, new byte[0]);
        } else if (from > 0) {
            exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (APK.length - 1) + "/" + APK.length);
            send(exchange, 206, type, Arrays.copyOfRange(APK, from, APK.length));
        } else {
            send(exchange, 200, type, APK);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
    }

    /** Makes the self-signed certificate with keytool when target/ has none yet. */
    private static SSLContext sslContext() throws Exception {
        if (!KEYSTORE.exists()) {
            KEYSTORE.getAbsoluteFile().getParentFile().mkdirs();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "stand-in", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=bonus.shop.example",
                    "-ext", "SAN=dns:bonus.shop.example,dns:mall.bonus.shop.example,dns:api.shop.example",
                    "-storetype", "PKCS12", "-keystore", KEYSTORE.getPath(),
                    "-storepass", PASSWORD, "-keypass", PASSWORD).inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            store.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, PASSWORD.toCharArray());
        // Where Robolectric runs, Conscrypt stands first among the providers during each test, and the
        // JDK's own TLS engine fails its handshakes beside it; then Conscrypt's engine serves.
        SSLContext context;
        try {
            context = SSLContext.getInstance("TLS",
                    (Provider) Class.forName("org.conscrypt.OpenSSLProvider").getConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            context = SSLContext.getInstance("TLS");
        }
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /** A solid-colour RGB PNG. */
    private static byte[] png(int width, int height, int rgb) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflate = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < height; y++) {
                    deflate.write(0);
                    for (int x = 0; x < width; x++) {
                        deflate.write(new byte[] { (byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb });
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(out);
            data.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
            chunk(data, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[] { 8, 2, 0, 0, 0 }).array());
            chunk(data, "IDAT", pixels.toByteArray());
            chunk(data, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream data, String type, byte[] body) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        data.writeInt(body.length);
        data.write(name);
        data.write(body);
        data.writeInt((int) crc.getValue());
    }
}
