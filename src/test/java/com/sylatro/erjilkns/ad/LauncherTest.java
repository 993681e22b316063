/*
 * Robolectric tests of LauncherActivity's startup against configs served by the local server. Each
 * launch waits until the launcher starts MainActivity and then checks the splash container and the
 * static AppConfig and AdActivity values that the config set. The AppConfig and AdActivity values
 * are reset only before and after each test, so launches within one test see the values left by
 * the previous launch. One test swaps in a server that always fails and checks that the config is
 * requested exactly three times before MainActivity still starts.
 */
package com.sylatro.erjilkns.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.sylatro.erjilkns.MainActivity;
import com.sylatro.erjilkns.activty.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import rxhttp.wrapper.param.RxHttp;
import tongkao.kasod.cal.R;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest extends ServerTestBase {

    /** Runs a fresh launcher until it has started MainActivity. */
    private LauncherActivity launch() throws Exception {
        // getNextStartedActivity removes the started Intent, so each launch checks its own start.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        runUntil(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        return launcher;
    }

    /** Launches on the app id's own config path (ad.appId other than "1"), with this entry. */
    private LauncherActivity launchWith(String entry) throws Exception {
        // Any id other than "1" selects the config path keyed by the app id, and serve writes the
        // entry under that same key.
        System.setProperty("ad.appId", "kasod_ad_app");
        serve("{configs:{kasod_ad_app:" + entry + "}}");
        return launch();
    }

    @Test
    public void adsOnShowsTheSplashThenMain() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ViewGroup splash = launcher.findViewById(R.id.splash_container);
        // With the default server data, the splash view is added asynchronously. runUntil allows
        // up to 400 steps of 50 ms looper time.
        runUntil(() -> splash.getChildCount() > 0);
        assertEquals("广告", ((TextView) splash.getChildAt(0)).getText().toString());
        // MainActivity must not start while the splash is still showing. It starts only after the
        // splash countdown ends.
        assertNull(shadowOf(launcher).peekNextStartedActivity());
        runUntil(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // the shipped app id takes the fixed key's path, which stores the channel's play flag
        assertEquals("1", AppConfig.getPlayFlag());
    }

    @Test
    public void adsOffGoesStraightToMain() throws Exception {
        // closeAd 1 disables ads, so no splash view is ever added.
        LauncherActivity launcher = launchWith("{closeAd:1,obj:{vivo:'1.0'}}");
        assertTrue(AppConfig.adDisabled);
        assertEquals(0, ((ViewGroup) launcher.findViewById(R.id.splash_container)).getChildCount());
    }

    @Test
    public void failingServerIsAskedThreeTimesThenMain() throws Exception {
        AtomicInteger tries = new AtomicInteger();
        // Port 0 takes a free port. Each request is counted and answered with 503 and no body
        // (length -1).
        HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        down.createContext("/", exchange -> {
            tries.incrementAndGet();
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        down.start();
        try {
            // Points the HTTP client at the failing server directly, bypassing the api.baseUrl
            // property.
            RxHttp.init("http://127.0.0.1:" + down.getAddress().getPort() + "/m/");
            launch();
            // The launch still ends in MainActivity, after exactly three requests.
            assertEquals(3, tries.get());
        } finally {
            // Runs in finally, so the port is released even when an assertion fails.
            down.stop(0);
        }
    }

    @Test
    public void adSwitchRules() throws Exception {
        // status "0" with the channel's "1.1" turns ads off and resets vacation.
        launchWith("{closeAd:0,vacation:2,obj:{status:'0',vivo:'1.1'}}");
        // Each launchWith serves a new config and relaunches, and the flags are read right after
        // each launch.
        assertTrue(AppConfig.adDisabled);
        assertEquals(0, AppConfig.vacation);
        // vivo otherwise follows closeAd, not its "1.1" entry.
        launchWith("{closeAd:0,vacation:2,obj:{status:'1',vivo:'1.1'}}");
        assertFalse(AppConfig.adDisabled);
        assertEquals(2, AppConfig.vacation);
        // closeAd -1: the channel's "1.1" entry decides.
        launchWith("{closeAd:-1,obj:{vivo:'1.0'}}");
        assertFalse(AppConfig.adDisabled);
        launchWith("{closeAd:-1,obj:{vivo:'1.1'}}");
        assertTrue(AppConfig.adDisabled);
    }

    @Test
    public void vacationAndIntervalRules() throws Exception {
        launchWith("{closeAd:1,vacation:2,obj:{status:'0',meizu:'1'}}");
        // status '0' with meizu '1' gives vacation 1, overriding the config's 2.
        assertEquals(1, AppConfig.vacation);
        launchWith("{closeAd:1,vacation:1,obj:{meizu:'2'}}");
        // meizu '2' gives 2 although the config says 1.
        assertEquals(2, AppConfig.vacation);
        launchWith("{closeAd:1,vacation:3,obj:{meizu:'5',baidu:'7'}}");
        // meizu '5' does not carry over, and the config's 3 stands.
        assertEquals(3, AppConfig.vacation);
        // baidu '7' is minutes: 7 × 60 × 1000 = 420000 ms.
        assertEquals(7 * 60 * 1000, AdActivity.adIntervalMs);
        // A non-number keeps the previous interval.
        launchWith("{closeAd:1,obj:{baidu:'soon'}}");
        // This passes only because the 420000 ms from the previous launch in this test is still
        // set.
        assertEquals(7 * 60 * 1000, AdActivity.adIntervalMs);
    }

    @Test
    public void fallbackKeyStoresPerStoreValues() throws Exception {
        // ad.appId is unset here, so the config is read under the package-name key.
        serve("{configs:{'tongkao.kasod.cal':{closeAd:0,vacation:2,"
                + "obj:{status:'0',vivo:'1.1',huawei:'0',three:'0',baidu:'3'}}}}");
        launch();
        assertEquals("1.1", AppConfig.getPlayFlag());
        // Unlike the app id's path, status "0" does not turn ads off here.
        assertFalse(AppConfig.adDisabled);
        assertEquals(0, AppConfig.vacation);
        // baidu '3' gives 3 × 60 × 1000 = 180000 ms, and vacation is 0 despite the entry's 2.
        assertEquals(3 * 60 * 1000, AdActivity.adIntervalMs);
    }
}
