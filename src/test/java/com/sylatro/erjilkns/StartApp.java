/*
 * Walks the app as a user would and prints the visible texts of each screen it reaches, asserting
 * nothing. Each started intent is taken from the current screen's shadow and built into the next
 * activity until MainActivity is reached, and then every tab is tapped in turn. Between steps,
 * settle moves real time and the main looper's clock forward together, so background work and
 * delayed posts both progress. The qualifiers give a tall 400 by 1000 dp screen.
 */
package com.sylatro.erjilkns;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylatro.erjilkns.activty.StartActivity;
import com.sylatro.erjilkns.ad.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import tongkao.kasod.cal.R;

/**
 * The README's start command, not a test: starts the local server from stubs/ before the app is
 * created (ServerTestBase), then the app in Robolectric from StartActivity as a user starts it, and
 * prints what each screen it reaches shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class StartApp extends ServerTestBase {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        print("StartActivity: privacy dialog", dialog.getWindow().getDecorView());
        System.out.println("-> tapping 同意");
        dialog.findViewById(R.id.btnAgree).performClick();
        // There is no time limit: the walk keeps waiting as long as the current screen starts
        // nothing.
        while (!(screen instanceof MainActivity)) {
            screen = next(screen);
        }
        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5, R.id.tab6};
        for (int tab : tabs) {
            TextView label = screen.findViewById(tab);
            label.performClick();
            settle(Duration.ofSeconds(2));
            // The page shown is the fragment that is both visible and has its user-visible hint
            // set; get throws if no fragment qualifies.
            View page = ((MainActivity) screen).getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.isVisible() && f.getUserVisibleHint()).findFirst().get().getView();
            print("MainActivity, tab " + label.getText(), page);
        }
    }

    /**
     * Waits, letting the main thread and background work run, until the screen starts another;
     * prints what it showed until then.
     */
    private static Activity next(Activity screen) throws Exception {
        Intent intent;
        // Each wait step moves 200 ms of real time and looper clock.
        while ((intent = shadowOf(screen).getNextStartedActivity()) == null) {
            settle(Duration.ofMillis(200));
        }
        // StartActivity is left out here because its dialog was already printed.
        if (!(screen instanceof StartActivity)) {
            print(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
        }
        // Builds whatever class the intent names, using the intent itself, so its extras reach the
        // new screen.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void settle(Duration time) throws InterruptedException {
        // Runs in 100 ms steps, sleeping in real time and then moving the main looper clock on by
        // the same amount. Two seconds means 20 steps, and a time under 100 ms still runs one
        // step.
        for (long waited = 0; waited < time.toMillis(); waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void print(String title, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + title + "\n   " + String.join(" | ", texts));
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view is skipped along with its whole subtree; empty texts are left out and line
        // breaks flattened, so a screen's texts stay on one printed line.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
