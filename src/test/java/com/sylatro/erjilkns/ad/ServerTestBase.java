package com.sylatro.erjilkns.ad;

import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

/** Starts the local server once per class and points the app at it; a test may serve other data. */
public abstract class ServerTestBase {
    static HttpServer server;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start(0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("api.baseUrl", base + "/m/");
        System.setProperty("oss.endpoint", base);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        System.clearProperty("api.baseUrl");
        System.clearProperty("oss.endpoint");
    }

    @Before
    public void resetSwitches() {
        AppConfig.adDisabled = false;
        AppConfig.vacation = 0;
        AdActivity.adIntervalMs = 5 * 60 * 1000;
    }

    @After
    public void clearSettings() {
        System.clearProperty("server.data");
        System.clearProperty("ad.appId");
        resetSwitches();
    }

    /** Serves this config.json (Gson reads it leniently) from a fresh data folder. */
    void serve(String json) throws Exception {
        File dir = tmp.newFolder();
        Files.write(new File(dir, "config.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("server.data", dir.getPath());
    }

    /** Runs the main looper, moving its clock on, until the condition holds. */
    protected static void runUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }
}
