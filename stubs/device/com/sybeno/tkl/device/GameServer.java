// Stand-in for the game's server, for the start and the tests: a plain local HTTP server on
// 127.0.0.1 (any free port). It answers as a licence server that always refuses (automatic
// registration: NoMentorAssociatedWithIpAddress; activation status: 401), takes the uploads of
// results and active periods (204), and serves the theme sound zips, built when asked from a
// placeholder sound of the assets (one entry per spoken text of the theme in that language). The
// program reaches it through the system properties tkl.portalBaseUri and tkl.themeSoundsBaseUri,
// which start() sets; nothing leaves the machine. It prints a line for each request it answers.
package com.sybeno.tkl.device;

import com.esotericsoftware.kryo.io.Input;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sybeno.tkl.apps.common.AppsCommonApplicationSgd;
import com.sybeno.tkl.termset.api.LocalizedTerm;
import com.sybeno.tkl.termset.api.Term;
import com.sybeno.tkl.termset.api.TermSet;
import com.sybeno.tkl.termset.api.TsLanguage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class GameServer {

    private static final String PORTAL_PROPERTY = "tkl.portalBaseUri";
    private static final String SOUNDS_PROPERTY = "tkl.themeSoundsBaseUri";
    private static final String SOUNDS_PATH = "/theme-assets/sounds/";
    private static final String PLACEHOLDER_SOUND = "tkl-ui/common/plop.mp3";
    private static final Pattern SOUND_ZIP = Pattern.compile("([a-z]+)-ts-(.+)-([0-9a-f]+)\\.zip");

    private final File assets;

    private GameServer(File assets) {
        this.assets = assets;
    }

    /**
     * Starts the server once for the JVM and points the program at it, unless both settings are
     * given already. Call it before the program starts (the sound address is read once).
     */
    public static synchronized void start() {
        if (System.getProperty(PORTAL_PROPERTY) != null && System.getProperty(SOUNDS_PROPERTY) != null) {
            return;
        }
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            GameServer handler = new GameServer(assetsFolder());
            server.createContext("/", exchange -> {
                try {
                    handler.handle(exchange);
                } catch (RuntimeException | IOException e) {
                    e.printStackTrace();
                    exchange.sendResponseHeaders(500, -1);
                } finally {
                    exchange.close();
                    System.out.println("server " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + exchange.getResponseCode());
                }
            });
            server.start();
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            if (System.getProperty(PORTAL_PROPERTY) == null) {
                System.setProperty(PORTAL_PROPERTY, base);
            }
            if (System.getProperty(SOUNDS_PROPERTY) == null) {
                System.setProperty(SOUNDS_PROPERTY, base + SOUNDS_PATH);
            }
        } catch (IOException e) {
            throw new IllegalStateException("The game's server stand-in did not start", e);
        }
    }

    /** The program's assets folder, as the build tells Robolectric (test_config.properties). */
    private static File assetsFolder() throws IOException {
        Properties config = new Properties();
        try (InputStream in = GameServer.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
            config.load(in);
        }
        return new File(config.getProperty("android_merged_assets"));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try (InputStream body = exchange.getRequestBody()) {
            body.readAllBytes();
        }
        switch (path) {
            case "/device/v1/automatic-registration":
                send(exchange, 200, "application/json", "{\"type\":\"NoMentorAssociatedWithIpAddress\"}".getBytes(StandardCharsets.UTF_8));
                return;
            case "/device/v3/activation-status":
                exchange.sendResponseHeaders(401, -1);
                return;
            case "/results-upload/v1":
            case "/active-period-upload/v1":
                exchange.sendResponseHeaders(204, -1);
                return;
            default:
                break;
        }
        Matcher zip = path.startsWith(SOUNDS_PATH) ? SOUND_ZIP.matcher(path.substring(SOUNDS_PATH.length())) : null;
        byte[] sounds = zip != null && zip.matches() ? soundZip(zip.group(1), zip.group(2), zip.group(3)) : null;
        if (sounds == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            send(exchange, 200, "application/zip", sounds);
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The zip of a theme's sounds in a language, or null when the hash or theme is unknown. */
    private byte[] soundZip(String languageCode, String themeName, String hash) throws IOException {
        Properties hashes = new Properties();
        try (InputStream in = Files.newInputStream(new File(assets, "soundFilesHashes.properties").toPath())) {
            hashes.load(in);
        }
        if (!hash.equals(hashes.getProperty(languageCode + "-ts-" + themeName))) {
            return null;
        }
        TermSet termSet = null;
        for (TermSet each : termSets()) {
            if (each.getName().equals(themeName)) {
                termSet = each;
            }
        }
        if (termSet == null) {
            return null;
        }
        TsLanguage language = TsLanguage.Companion.fromCode(languageCode);
        Set<String> names = new LinkedHashSet<>();
        if (termSet.supportsLanguageMetadata(language)) {
            names.add(termSet.getSpokenTextResourceName(language));
        }
        for (Term term : termSet.getTermsSupportingLanguage(language)) {
            LocalizedTerm localized = term.getLocalizedTerm(language);
            names.add(localized.getSpokenTextResourceName());
            if (localized.getSpokenSentenceTextResourceName() != null) {
                names.add(localized.getSpokenSentenceTextResourceName());
            }
        }
        byte[] sound = Files.readAllBytes(new File(assets, PLACEHOLDER_SOUND).toPath());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (String name : names) {
                out.putNextEntry(new ZipEntry(name));
                out.write(sound);
                out.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** The term sets the program ships, read with the program's own Kryo set-up. */
    @SuppressWarnings("unchecked")
    private List<TermSet> termSets() throws IOException {
        try (Input input = new Input(Files.newInputStream(new File(assets, "list-termset.kryo").toPath()))) {
            return AppsCommonApplicationSgd.Companion.makeKryo().readObject(input, ArrayList.class);
        }
    }
}
