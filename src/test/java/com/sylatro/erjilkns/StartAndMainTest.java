/*
 * Checks StartActivity's privacy dialog and MainActivity's tab bar. Each dialog test builds
 * StartActivity twice, because the answer to the first dialog decides what the second launch does:
 * agreeing is remembered and skips the dialog, while disagreeing leaves the next launch asking
 * again. Started activities are read back from the shadow and never launched, so the tests see
 * only the intents.
 */
package com.sylatro.erjilkns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.sylatro.erjilkns.activty.LauncherActivity;
import com.sylatro.erjilkns.activty.PrivacyActivity;
import com.sylatro.erjilkns.activty.StartActivity;
import com.sylatro.erjilkns.fragment.JiaoxueFragment;
import com.sylatro.erjilkns.fragment.MeFragment;
import com.sylatro.erjilkns.ad.ServerTestBase;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import tongkao.kasod.cal.R;

@RunWith(RobolectricTestRunner.class)
public class StartAndMainTest extends ServerTestBase {

    /**
     * Gives the class name of the next activity that the given one started, or null when it
     * started none; each call takes that intent off the shadow's queue.
     */
    private static String nextStarted(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void agreeingOpensTheLauncherAndLaterStartsSkipTheDialog() {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Nothing is started until the user answers.
        assertNull(nextStarted(first));

        dialog.findViewById(R.id.btnAgree).performClick();
        assertEquals(LauncherActivity.class.getName(), nextStarted(first));
        // Agreeing starts LauncherActivity and finishes the start screen in the same tap.
        assertTrue(first.isFinishing());

        StartActivity second = Robolectric.buildActivity(StartActivity.class).setup().get();
        // On the second launch the stored agreement sends the user straight to the launcher.
        assertEquals(LauncherActivity.class.getName(), nextStarted(second));
        assertTrue(second.isFinishing());
        // Passes if no newer dialog was created, or if the newer one is not showing.
        assertFalse(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void disagreeingClosesWithoutLauncherAndAsksAgainNextTime() {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnDisagree).performClick();
        assertTrue(first.isFinishing());
        // Disagreeing finishes without starting anything, and the next launch shows the dialog
        // again and stays open.
        assertNull(nextStarted(first));

        StartActivity second = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(second.isFinishing());
    }

    @Test
    public void dialogPolicyLinkOpensThePolicyPage() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tvContent);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // The dialog text carries two links; the second opens PrivacyActivity with type 0, while
        // home menus pass 3 and 2.
        assertEquals(2, links.length);
        links[1].onClick(content);
        Intent policy = shadowOf(start).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals(0, policy.getIntExtra("type", -1));
    }

    @Test
    public void tappingATabLabelShowsItsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        QMUIViewPager pager = main.findViewById(R.id.pager);
        // The pager has six pages, and the first tab label is highlighted at launch.
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals(Color.parseColor("#01A9F3"), ((TextView) main.findViewById(R.id.tab1)).getCurrentTextColor());

        main.findViewById(R.id.tab4).performClick();
        ShadowLooper.idleMainLooper();
        // Tab labels count from 1 and pager pages from 0, so tab4 shows page 3; the chosen label
        // turns blue and the old one grey.
        assertEquals(3, pager.getCurrentItem());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof JiaoxueFragment));
        assertEquals(Color.parseColor("#01A9F3"), ((TextView) main.findViewById(R.id.tab4)).getCurrentTextColor());
        assertEquals(Color.parseColor("#B2B2B2"), ((TextView) main.findViewById(R.id.tab1)).getCurrentTextColor());

        main.findViewById(R.id.tab6).performClick();
        ShadowLooper.idleMainLooper();
        // The last tab's page is a MeFragment, which must be attached and visible.
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MeFragment && f.isVisible()));
    }
}
