/*
 * Exercises the video tabs, OssVideosActivity, SimplePlayer and the saved-video list against the
 * file store that ServerTestBase serves. Tests point the store at a temporary directory through
 * the server.data system property and turn playback on with AppConfig.setVivo("1"); without that
 * flag, a tap on a video starts nothing. Lists fill only after their listing request answers, so
 * helpers hand runUntil a row count, then lay the RecyclerView out before reading rows by child
 * index. Favourites are LitePal VideoEntityVo rows keyed by the path under FOLDER plus the file
 * name.
 */
package com.sylatro.erjilkns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylatro.erjilkns.activty.OssVideosActivity;
import com.sylatro.erjilkns.activty.SimplePlayer;
import com.sylatro.erjilkns.activty.VideoShoucangActivity;
import com.sylatro.erjilkns.ad.AppConfig;
import com.sylatro.erjilkns.ad.ServerTestBase;
import com.sylatro.erjilkns.entity.VideoEntityVo;
import com.sylatro.erjilkns.fragment.JiaoxueListFragment;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import tongkao.kasod.cal.R;

@RunWith(RobolectricTestRunner.class)
public class VideosTest extends ServerTestBase {
    /**
     * The prefix of every folder tag the menus pass and of every favourite key.
     */
    private static final String FOLDER = "video/计算机二级/";

    /** Runs ButterKnife's posted re-enable, so no test leaves its debounced clicks off. */
    @After
    public void reset() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The titles a list shows, in order, once it shows count of them. */
    private static List<String> titles(RecyclerView list, int count, int textId) throws InterruptedException {
        // Waits on the adapter count rather than on the children, since rows get views and
        // positions only at layout.
        runUntil(() -> list.getAdapter().getItemCount() == count);
        layOut(list);
        List<String> titles = new ArrayList<>();
        // Rows are read by child index, so all count rows must fit in the 1000 by 5000 layout.
        for (int i = 0; i < count; i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return titles;
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A row has no adapter position between a data change and the next layout. */
    private static void layOut(RecyclerView list) {
        // A zero spec measures as unspecified, and the fixed layout box then gives each row its
        // position.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
    }

    private static void tap(RecyclerView list, int position) {
        layOut(list);
        // After layout, child index equals adapter position as long as the list has not scrolled.
        tap(list.getChildAt(position));
    }

    private static RecyclerView grid(MainActivity main) {
        // The grid is the list of the first attached JiaoxueListFragment.
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof JiaoxueListFragment)
                .findFirst().get().getView().findViewById(R.id.list);
    }

    /** The main screen with this tab's page shown. */
    private static MainActivity mainOn(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(tab));
        return main;
    }

    private static Intent nextStarted(Activity activity, Class<?> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The video screen that a tap on the folder grid's cell opens, once it plays. */
    private static OssVideosActivity videoScreen(MainActivity main, int position) throws InterruptedException {
        // The grid must first hold the cell; after the tap, the screen is built from the started
        // intent and counts as ready once its player has a URL.
        runUntil(() -> grid(main).getAdapter().getItemCount() > position);
        tap(grid(main), position);
        Intent intent = nextStarted(main, OssVideosActivity.class);
        OssVideosActivity screen = Robolectric.buildActivity(OssVideosActivity.class, intent).setup().get();
        runUntil(() -> player(screen).getUrl() != null);
        return screen;
    }

    private static NiceVideoPlayer player(Activity activity) {
        return activity.findViewById(R.id.video_player);
    }

    private static int iconOf(Activity activity) {
        // The favourite state is read from the resource that the ivShoucang background was created
        // from.
        return shadowOf(((ImageView) activity.findViewById(R.id.ivShoucang)).getBackground()).getCreatedFromResId();
    }

    @Test
    public void videoTabListsFirstThreeOfOneFolderAndAllOfTheOtherInNumericOrder() throws Exception {
        MainActivity main = mainOn(R.id.tab4);
        // list2 shows 10 after 2, the numeric order, not the text order.
        assertEquals(List.of("1", "2", "3"), titles(main.findViewById(R.id.list1), 3, R.id.tvTitle));
        assertEquals(List.of("1", "2", "10"), titles(main.findViewById(R.id.list2), 3, R.id.tvTitle));
    }

    @Test
    public void videoTabTapPlaysTheSignedUrlOnlyWithThePlayFlag() throws Exception {
        MainActivity main = mainOn(R.id.tab4);
        RecyclerView list = main.findViewById(R.id.list2);
        titles(list, 3, R.id.tvTitle);
        // Row 2 is video 10; without the play flag, the tap starts nothing.
        tap(list, 2);
        assertNull(shadowOf(main).getNextStartedActivity());
        // the refused tap is dropped, so a menu still opens its folder
        tap(main.findViewById(R.id.qibMenu2));
        nextStarted(main, OssVideosActivity.class);

        AppConfig.setVivo("1");
        // With the flag, the same row starts SimplePlayer with a link under the oss.endpoint
        // property's base path that ends in the file name and carries a Signature parameter.
        tap(list, 2);
        Intent intent = nextStarted(main, SimplePlayer.class);
        String url = intent.getStringExtra("url");
        assertTrue(url, url.startsWith(System.getProperty("oss.endpoint") + "/videos/video/"));
        assertTrue(url, url.contains("10.mp4?") && url.contains("Signature="));

        SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class, intent).setup().get();
        // The player screen loads exactly the URL it was passed and starts playing.
        assertEquals(url, player(player).getUrl());
        assertTrue(player(player).isPlaying());
    }

    @Test
    public void menusOpenTheVideoScreenAtTheirFolder() throws Exception {
        MainActivity main = mainOn(R.id.tab4);
        tap(main.findViewById(R.id.qibMenu1));
        Intent menu1 = nextStarted(main, OssVideosActivity.class);
        // Menu 1 opens its folder at the first video, position 0, and menu 2 passes the other
        // folder.
        assertEquals(FOLDER + "公共基础", menu1.getStringExtra("tag"));
        assertEquals(0, menu1.getIntExtra("position", -1));
        tap(main.findViewById(R.id.qibMenu2));
        assertEquals(FOLDER + "真题讲解", nextStarted(main, OssVideosActivity.class).getStringExtra("tag"));
    }

    @Test
    public void videoScreenPlaysHighlightsSavesAndReports() throws Exception {
        AppConfig.setVivo("1");
        // Grid cell 1 on tab 5 opens the second video, and its row in the screen's own list is
        // highlighted in red.
        OssVideosActivity screen = videoScreen(mainOn(R.id.tab5), 1);
        String url = player(screen).getUrl();
        assertTrue(url, url.startsWith(System.getProperty("oss.endpoint") + "/videos/video/") && url.contains("/2.mp4?"));
        assertTrue(player(screen).isPlaying());
        RecyclerView list = screen.findViewById(R.id.list);
        assertEquals(List.of("1", "2"), titles(list, 2, R.id.title));
        TextView chosen = list.getChildAt(1).findViewById(R.id.title);
        assertEquals(Color.parseColor("#e93423"), chosen.getCurrentTextColor());

        // Saving the current video makes it the only row on the saved-video screen, which plays it
        // with its title.
        tap(screen.findViewById(R.id.layoutShoucang));
        VideoShoucangActivity saved = Robolectric.buildActivity(VideoShoucangActivity.class).setup().get();
        RecyclerView savedList = saved.findViewById(R.id.list);
        assertEquals(List.of("2"), titles(savedList, 1, R.id.title));
        tap(savedList, 0);
        Intent play = nextStarted(saved, SimplePlayer.class);
        assertEquals("2", play.getStringExtra("title"));
        // The query part, which holds the signature, is left out of the comparison.
        assertTrue(play.getStringExtra("url").startsWith(url.substring(0, url.indexOf('?'))));

        tap(screen.findViewById(R.id.layoutJubao));
        ArrayList<View> tip = new ArrayList<>();
        // The report tip is found by its text among the latest dialog's views.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(tip, "举报成功", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && tip.size() == 1);

        player(screen).enterFullScreen();
        // The first back press leaves full screen and keeps the screen open; only the second
        // finishes it.
        screen.onBackPressed();
        assertFalse(player(screen).isFullScreen());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void failedListingLeavesListsEmptyAndClosesTheLoadingDialog() throws Exception {
        // An empty temporary directory holds no store, so the listings fail.
        System.setProperty("server.data", Files.createTempDirectory("no-store").toString());
        MainActivity main = mainOn(R.id.tab4);
        // The loading dialog must still close, and all three lists stay empty.
        runUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        for (RecyclerView list : List.of(grid(main), main.findViewById(R.id.list1), main.<RecyclerView>findViewById(R.id.list2))) {
            assertEquals(0, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void videoScreenWithoutThePlayFlagOrAnyVideoClosesItsLoadingDialog() throws Exception {
        MainActivity main = mainOn(R.id.tab4);
        tap(main.findViewById(R.id.qibMenu1));
        // Without the play flag, the screen closes its loading dialog with no URL set.
        OssVideosActivity locked = Robolectric.buildActivity(OssVideosActivity.class, nextStarted(main, OssVideosActivity.class)).setup().get();
        runUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(player(locked).getUrl());

        Path data = Files.createTempDirectory("store");
        // The folder exists but is empty, so with the flag on the screen has no video to play and
        // must still close its dialog.
        Files.createDirectories(data.resolve("store/videos/" + FOLDER + "公共基础"));
        System.setProperty("server.data", data.toString());
        AppConfig.setVivo("1");
        tap(main.findViewById(R.id.qibMenu1));
        Robolectric.buildActivity(OssVideosActivity.class, nextStarted(main, OssVideosActivity.class)).setup();
        runUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void foldersAreSortedByLeadingNumberNotAsText() throws Exception {
        Path data = Files.createTempDirectory("store");
        Path dir = Files.createDirectories(data.resolve("store/videos/" + FOLDER + "真题讲解"));
        // The files are written out of order; each file's content is its own name, so none is
        // empty.
        for (String name : new String[]{"100.mp4", "11.mp4", "9.mp4", "2.mp4", "10.mp4", "1.mp4"}) {
            Files.writeString(dir.resolve(name), name);
        }
        System.setProperty("server.data", data.toString());
        AppConfig.setVivo("1");
        // folder grid: all of them by number, not 1, 10, 100
        MainActivity main = mainOn(R.id.tab5);
        List<String> all = List.of("1", "2", "9", "10", "11", "100");
        assertEquals(all, titles(grid(main), 6, R.id.title));
        // video screen: the position counts in the numeric order
        OssVideosActivity screen = videoScreen(main, 4);
        assertTrue(player(screen).getUrl().contains("/11.mp4?"));
        assertEquals(all, titles(screen.findViewById(R.id.list), 6, R.id.title));
    }

    @Test
    public void favouriteTogglesFollowTheStoredRowOfTheCurrentVideo() throws Exception {
        AppConfig.setVivo("1");
        // another folder's video of the same name leaves this one unmarked; a key differing in case marks it
        for (String key : new String[]{"高频考点/1.mp4", "真题讲解/2.MP4"}) {
            VideoEntityVo row = new VideoEntityVo();
            row.setDbId(FOLDER + key);
            row.save();
        }
        OssVideosActivity screen = videoScreen(mainOn(R.id.tab5), 0);
        // The screen opens on video 1 of 真题讲解, which no key matches, so the icon is the normal
        // one; moving to video 2 matches the upper-case 2.MP4 key.
        assertEquals(R.mipmap.video_shoucang_normal, iconOf(screen));
        RecyclerView list = screen.findViewById(R.id.list);
        titles(list, 2, R.id.title);
        tap(list, 1);
        assertEquals(R.mipmap.video_shoucang_selected, iconOf(screen));

        // toggling on the current video saves one row with its key and title, toggling again removes it
        tap(list, 0);
        tap(screen.findViewById(R.id.layoutShoucang));
        assertEquals(R.mipmap.video_shoucang_selected, iconOf(screen));
        List<VideoEntityVo> rows = LitePal.findAll(VideoEntityVo.class);
        // The new row comes third, after the two seeded ones.
        assertEquals(3, rows.size());
        assertEquals(FOLDER + "真题讲解/1.mp4", rows.get(2).getDbId());
        assertEquals("1", rows.get(2).getTitle());
        tap(screen.findViewById(R.id.layoutShoucang));
        assertEquals(R.mipmap.video_shoucang_normal, iconOf(screen));
        assertEquals(2, LitePal.findAll(VideoEntityVo.class).size());

        // the row removed is the current video's, even when another row comes first
        tap(list, 1);
        tap(screen.findViewById(R.id.layoutShoucang));
        assertEquals(R.mipmap.video_shoucang_normal, iconOf(screen));
        rows = LitePal.findAll(VideoEntityVo.class);
        assertEquals(1, rows.size());
        assertEquals(FOLDER + "高频考点/1.mp4", rows.get(0).getDbId());
    }
}
