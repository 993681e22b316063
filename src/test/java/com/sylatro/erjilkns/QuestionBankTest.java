/*
 * Drives the question bank screens in Robolectric against the bundled tiku.db, and asserts on what
 * they show, what they start and what LocalDatabase then holds. Screens are opened with start.
 * Navigation is chained by taking the intent a screen started from its shadow and passing it to
 * the next start call. Every interaction helper idles the main looper afterwards, so work the app
 * posts has run before an assertion looks. Some tests first change rows through db(), so screens
 * started afterwards read the changed data.
 */
package com.sylatro.erjilkns;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylatro.erjilkns.activty.*;
import com.sylatro.erjilkns.ad.ServerTestBase;
import com.sylatro.erjilkns.data.LocalDatabase;
import com.sylatro.erjilkns.entity.MySection;
import com.sylatro.erjilkns.entity.SelectItem;
import com.sylatro.erjilkns.entity.ZhangJieEntity;
import com.sylatro.erjilkns.fragment.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import tongkao.kasod.cal.R;

/** Question bank screens on the bundled database. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest extends ServerTestBase {

    @Test
    public void homeMenusOpenTheirScreens() {
        MainActivity main = start(MainActivity.class, null);
        // Entry i is what menu i + 1 starts: simple class name, title extra and type extra. An
        // absent title prints as null and an absent type reads as the default 0, so menu 4 gives
        // "PrivacyActivity null 3".
        String[] opens = {"HangCeDatiActivity 选择题 0", "TimuShoucangActivity null 0", "CuotiActivity null 0",
                "PrivacyActivity null 3", "PrivacyActivity null 2", "MianshiDatiActivity 字处理题 0",
                "MianshiDatiActivity 电子表格题 0", "MianshiDatiActivity 演示文稿题 0"};
        for (int i = 0; i < opens.length; i++) {
            Intent next = homeMenu(main, i + 1);
            // The greedy pattern strips everything up to the last dot, which leaves the simple
            // class name.
            assertEquals(opens[i], next.getComponent().getClassName().replaceAll(".*\\.", "") + " "
                    + next.getStringExtra("title") + " " + next.getIntExtra("type", 0));
        }
    }

    @Test
    public void choiceQuestionShowsVerdictFlagsWrongAndShowsAssetImage() {
        HangCeDatiActivity a = start(HangCeDatiActivity.class, null);
        // The first question's answer is B, so this tap gives the green right-answer verdict.
        click(a, R.id.tvB);
        assertEquals("正确，正确答案为：B", text(a, R.id.tvTips));
        assertEquals(0xff00ff00, color(a, R.id.tvTips));
        click(a, R.id.tvNext);
        // Moving on to the next question hides the explanation panel again.
        assertEquals(View.GONE, a.findViewById(R.id.layoutJieda).getVisibility());
        click(a, R.id.tvA);
        assertEquals("错误，正确答案为：D", text(a, R.id.tvTips));
        assertEquals(0xffff0000, color(a, R.id.tvTips));
        // A wrong answer opens the explanation panel and flags the question; the second question
        // has id 2 and its answer is D.
        assertEquals(View.VISIBLE, a.findViewById(R.id.layoutJieda).getVisibility());
        assertTrue(text(a, R.id.tvJieda).contains("8 个二进制位"));
        assertEquals(Arrays.asList(2), ids(LocalDatabase.getFlaggedSelectItems()));
        click(a, R.id.tvNext);
        click(a, R.id.tvNext);
        // Two more taps reach the fourth question, whose text embeds one image; the drawable's
        // bounds give the width it is drawn at, 120.
        ImageSpan[] images = ((Spanned) ((TextView) a.findViewById(R.id.tvQuestion)).getText())
                .getSpans(0, 1000, ImageSpan.class);
        assertEquals(1, images.length);
        assertEquals(120, images[0].getDrawable().getBounds().width());
    }

    @Test
    public void operationQuestionsByTypePageAndFavouriteById() {
        // Menu 7 opens the spreadsheet type, which holds two questions on the bundled data, hence
        // 1/2.
        MianshiDatiActivity a = start(MianshiDatiActivity.class, homeMenu(start(MainActivity.class, null), 7));
        assertEquals("1/2", text(a, R.id.tvPosition));
        assertTrue(text(a, R.id.tvQuestion).contains("成绩表"));
        assertTrue(text(a, R.id.tvJieda).contains("=SUM(C2:E2)"));
        click(a, R.id.tvNext);
        assertTrue(text(a, R.id.tvQuestion).contains("VLOOKUP"));
        // The top bar star favourites the question now shown, the second one, stored as id 4, and
        // the tip then shows the theme's success icon.
        click(a, R.id.topbar_right_btn);
        assertEquals(4, LocalDatabase.getFavoriteOperators().get(0).id);
        assertTrue(tipShows(a, R.attr.qmui_skin_support_tip_dialog_icon_success_src));

        TimuShoucangActivity favourites = start(TimuShoucangActivity.class, null);
        // The second page's list lives in the second TimuShoucangFragment, hence index 1 in frag.
        click(favourites, R.id.tvJianda);
        row(frag(favourites, TimuShoucangFragment.class, 1).getView().findViewById(R.id.list), 0).performClick();
        MianshiDatiActivity fav = start(MianshiDatiActivity.class, shadowOf(favourites).getNextStartedActivity());
        // Opened from favourites, the screen hides its paging bar, and tapping the star there
        // removes the favourite again.
        assertEquals(View.GONE, fav.findViewById(R.id.bottom).getVisibility());
        assertTrue(text(fav, R.id.tvQuestion).contains("VLOOKUP"));
        click(fav, R.id.topbar_right_btn);
        assertTrue(LocalDatabase.getFavoriteOperators().isEmpty());
    }

    @Test
    public void wrongQuestionListOpensAtPositionAndLongPressDeletes() {
        HangCeDatiActivity dati = start(HangCeDatiActivity.class, null);
        // Question 1's answer is B, so tvA is wrong. The taps also pick B on questions 3 and 5 and
        // skip 2 and 4, which leaves ids 1, 3 and 5 flagged: three rows, then 3 and 5 after one
        // delete.
        for (int wrong : new int[]{R.id.tvA, R.id.tvNext, R.id.tvNext, R.id.tvB, R.id.tvNext, R.id.tvNext, R.id.tvB}) {
            click(dati, wrong);
        }
        CuotiActivity a = start(CuotiActivity.class, null);
        RecyclerView list = a.findViewById(R.id.list);
        assertEquals(3, list.getAdapter().getItemCount());
        // The third row opens the answer screen at that row's place in the wrong list, 3/3, not at
        // its place among all questions.
        row(list, 2).performClick();
        HangCeDatiActivity opened = start(HangCeDatiActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals("3/3", text(opened, R.id.tvPosition));
        assertTrue(text(opened, R.id.tvQuestion).contains("Word"));

        // the long press takes the touch, so lifting the finger opens nothing
        longPress(row(list, 0));
        assertNull(shadowOf(a).getNextStartedActivity());
        // Item 0 of the long-press menu removes the row and clears its flag, so id 1 drops out.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList(3, 5), ids(LocalDatabase.getFlaggedSelectItems()));
    }

    @Test
    public void favouritesShowOnBothPagesAndOpenTheQuestion() {
        HangCeDatiActivity dati = start(HangCeDatiActivity.class, null);
        // Moves to question 2 first, so that is the question favourited here and later opened from
        // the favourites page.
        click(dati, R.id.tvNext);
        click(dati, R.id.topbar_right_btn);
        // tip joins every text in the latest dialog, so this checks that the dialog shows the
        // success message and nothing else.
        assertEquals("收藏成功", tip());

        TimuShoucangActivity a = start(TimuShoucangActivity.class, null);
        RecyclerView choices = frag(a, TimuShoucangFragment.class, 0).getView().findViewById(R.id.list);
        row(choices, 0).performClick();
        HangCeDatiActivity choice = start(HangCeDatiActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals(View.GONE, choice.findViewById(R.id.bottom).getVisibility());
        assertTrue(text(choice, R.id.tvQuestion).contains("字节"));

        // Switching pages recolours the two page labels: the chosen one blue and the other grey,
        // the same pair of colours the main tab bar uses.
        click(a, R.id.tvJianda);
        assertEquals(0xff01A9F3, color(a, R.id.tvJianda));
        assertEquals(0xffB2B2B2, color(a, R.id.tvXuanze));
    }

    @Test
    public void chapterTabsListInNumeralOrderAndMianshiEntryOpensItsQuestions() {
        MainActivity main = start(MainActivity.class, null);
        // rows writes headers as plain titles and sections with a leading dash, so the list reads
        // as three chapters with three, two and two sections.
        RecyclerView tiku = frag(main, TikuFragment.class, 0).getView().findViewById(R.id.list);
        assertEquals(Arrays.asList("第一章 计算机基础", "-第一节 计算机概述", "-第二节 数据结构与算法",
                "-第三节 程序设计基础", "第二章 字处理与电子表格", "-第一节 Word 排版", "-第二节 Excel 公式与函数",
                "第三章 演示文稿", "-第一节 主题与版式", "-第二节 动画与切换"), rows(tiku));
        // Row 1 is the first section, and its count label shows the number of questions it holds.
        assertEquals("（3题）", ((TextView) row(tiku, 1).findViewById(R.id.number)).getText().toString());

        // tab3 shows the operation page, which lists the three operation types under their parts.
        click(main, R.id.tab3);
        RecyclerView mianshi = frag(main, MianshiFragment.class, 0).getView().findViewById(R.id.list);
        assertEquals(Arrays.asList("第一部分 Word", "-字处理题", "第二部分 Excel", "-电子表格题",
                "第三部分 PowerPoint", "-演示文稿题"), rows(mianshi));
        // Row 3 is the spreadsheet entry, and it opens the same two-question list as home menu 7.
        row(mianshi, 3).performClick();
        MianshiDatiActivity dati = start(MianshiDatiActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("1/2", text(dati, R.id.tvPosition));
        assertTrue(text(dati, R.id.tvQuestion).contains("成绩表"));
    }

    @Test
    public void homeArticleOpensRewrittenWithFullWidthImagesAndBareLinks() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        row(frag(main, HomeFrament.class, 0).getView().findViewById(R.id.list), 0).performClick();
        ArticleDetailActivity a = start(ArticleDetailActivity.class, shadowOf(main).getNextStartedActivity());
        ShadowWebView web = shadowOf((WebView) a.findViewById(R.id.webView));
        // The HTML is checked only once loadDataWithBaseURL has been called, so the test hands
        // runUntil that condition instead of reading right after start.
        runUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        String html = web.getLastLoadDataWithBaseURL().data;
        // Passing html as the message prints the whole rewritten page when a check fails.
        assertTrue(html, html.contains("width=\"100%\" height=\"auto\"") && html.contains("<a>官方网站</a>"));
        // No inline style, href or reply-read marker may remain anywhere in the page.
        assertFalse(html, html.contains("style=") || html.contains("href") || html.contains("reply-read"));
    }

    /** Chapter rule: second title character 一..五 in order, anything else last, ties in stored order. */
    @Test
    public void chapterOrderingRule() {
        addChapters();
        List<String> headers = new ArrayList<>();
        List<String> secondChapter = new ArrayList<>();
        // Traced through the rule: 乙 and 甲 both rank four and 乙 was inserted first, 模拟题 ranks
        // five, and 附录 has no numeral in second place, so it goes last.
        MainActivity main = start(MainActivity.class, null);
        // Each section row belongs to the last header seen, so rows met while two headers are
        // collected are the second chapter's sections.
        for (String r : rows(frag(main, TikuFragment.class, 0).getView().findViewById(R.id.list))) {
            if (!r.startsWith("-")) headers.add(r);
            else if (headers.size() == 2) secondChapter.add(r);
        }
        // after the three bundled chapters and the second chapter's two bundled sections
        assertEquals(Arrays.asList("第四章 乙", "第四章 甲", "第五章 模拟题", "附录"), headers.subList(3, headers.size()));
        // The three added sections come out third, fourth, fifth, although addChapters inserts
        // them as fifth, third, fourth.
        assertEquals(Arrays.asList("-第三节 C", "-第四节 D", "-第五节 E"), secondChapter.subList(2, secondChapter.size()));
    }

    @Test
    public void answerCheckAndFlaggingRules() {
        // Flags question 1 through updateSelectItemFlag before the screen opens, to see whether a
        // later right answer clears it.
        SelectItem first = LocalDatabase.getAllSelectItems().get(0);
        first.flag = 1;
        LocalDatabase.updateSelectItemFlag(first);
        // Writes question 3's answer in lowercase straight into the table, so the screen reads
        // "c".
        db().execSQL("UPDATE select_item SET answer = ? WHERE id = ?", new Object[]{"c", 3});
        HangCeDatiActivity a = start(HangCeDatiActivity.class, null);
        // a right answer keeps an earlier flag
        click(a, R.id.tvB);
        assertEquals(Arrays.asList(1), ids(LocalDatabase.getFlaggedSelectItems()));
        // only the last choice stays highlighted; a wrong one flags the question
        click(a, R.id.tvNext);
        click(a, R.id.tvA);
        click(a, R.id.tvC);
        // The first pick goes back to a plain ColorDrawable background, while the last one carries
        // the GradientDrawable highlight.
        assertTrue(a.findViewById(R.id.tvA).getBackground() instanceof ColorDrawable);
        assertTrue(a.findViewById(R.id.tvC).getBackground() instanceof GradientDrawable);
        assertEquals(Arrays.asList(1, 2), ids(LocalDatabase.getFlaggedSelectItems()));
        // the stored answer letter "c" is compared ignoring case
        click(a, R.id.tvNext);
        click(a, R.id.tvC);
        // The verdict quotes the stored letter as it is, lowercase, and no new flag is added.
        assertEquals("正确，正确答案为：c", text(a, R.id.tvTips));
        assertEquals(Arrays.asList(1, 2), ids(LocalDatabase.getFlaggedSelectItems()));
    }

    @Test
    public void pagingBoundsRules() {
        HangCeDatiActivity a = start(HangCeDatiActivity.class, null);
        click(a, R.id.tvPre);
        assertEquals("已结是第一题了", tip());
        assertEquals("1/6", text(a, R.id.tvPosition));
        // Five presses reach 6/6; the sixth finds no next question, so it shows the last-question
        // tip and the position stays.
        for (int i = 0; i < 6; i++) click(a, R.id.tvNext);
        assertEquals("已结是最后一题了", tip());
        assertEquals("6/6", text(a, R.id.tvPosition));

        // Menu 6 opens the word-processing type; at its first question the previous button shows
        // the first-question tip with the theme's error icon.
        MianshiDatiActivity m = start(MianshiDatiActivity.class, homeMenu(start(MainActivity.class, null), 6));
        click(m, R.id.tvPre);
        assertEquals("已结是第一题了", tip());
        assertTrue(tipShows(m, R.attr.qmui_skin_support_tip_dialog_icon_error_src));
        // an empty list shows no question, and next, favourite and the options change nothing
        HangCeDatiActivity.startWrongQuestions(a, 0);
        HangCeDatiActivity none = start(HangCeDatiActivity.class, shadowOf(a).getNextStartedActivity());
        MianshiDatiActivity.startActivity(m, "其他");
        MianshiDatiActivity noOperation = start(MianshiDatiActivity.class, shadowOf(m).getNextStartedActivity());
        // With no question shown, paging, favouriting and answering must neither throw nor write a
        // flag or favourite.
        for (int id : new int[]{R.id.tvNext, R.id.topbar_right_btn, R.id.tvA}) click(none, id);
        for (int id : new int[]{R.id.tvNext, R.id.topbar_right_btn}) click(noOperation, id);
        assertEquals("", text(none, R.id.tvQuestion) + text(noOperation, R.id.tvQuestion));
        assertTrue(LocalDatabase.getFlaggedSelectItems().isEmpty() && LocalDatabase.getFavoriteOperators().isEmpty());
    }

    /** Offsets at mdpi for (column 10, row 10, edge 20, section 15): cell share (40 + 20) / 3 = 20. */
    @Test
    public void sectionGridSpacingOffsets() {
        addChapters();
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.tab2);
        RecyclerView list = frag(main, TikuFragment.class, 0).getView().findViewById(R.id.list);
        // Header rows 0 and 4 get no offset. In each three-column row the lefts are 20, 10, 0 and
        // the rights 0, 10, 20: each pair sums to the share 20, and each left plus the previous
        // right gives the gap 10. A section's first row gets 15 on top and later rows 10. A
        // section's last row gets 15 below, so chapter one's single row has 15 on both sides.
        int[][] expected = {{0, 0, 0, 0}, {20, 15, 0, 15}, {10, 15, 10, 15}, {0, 15, 20, 15}, {0, 0, 0, 0},
                {20, 15, 0, 0}, {10, 15, 10, 0}, {0, 15, 20, 0}, {20, 10, 0, 15}, {10, 10, 10, 15}};
        for (int p = 0; p < expected.length; p++) {
            Rect r = new Rect();
            list.getItemDecorationAt(0).getItemOffsets(r, row(list, p), list, new RecyclerView.State());
            assertArrayEquals("position " + p, expected[p], new int[]{r.left, r.top, r.right, r.bottom});
        }
    }

    /**
     * Inserts four chapters under parent 1 and three sections under parent 102, the second
     * chapter. Each goes in out of display order, so the tests see sorting rather than insertion
     * order. Ids 104 and 114 share the numeral four.
     */
    private static void addChapters() {
        SQLiteDatabase db = db();
        for (String[] c : new String[][]{{"1", "105", "第五章 模拟题"}, {"1", "199", "附录"}, {"1", "104", "第四章 乙"},
                {"1", "114", "第四章 甲"}, {"102", "10205", "第五节 E"}, {"102", "10203", "第三节 C"},
                {"102", "10204", "第四节 D"}}) {
            db.execSQL("INSERT INTO class_entity (fatherclassid, zhangjieid, num, title) VALUES (?, ?, '1', ?)", c);
        }
    }

    /**
     * Opens the app's tiku.db file read-write, so SQL run here is seen by screens started
     * afterwards.
     */
    private static SQLiteDatabase db() {
        return SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("tiku.db").getPath(),
                null, SQLiteDatabase.OPEN_READWRITE);
    }

    /** Taps Home's menu entry n (1 to 8) and gives the intent that it starts. */
    private static Intent homeMenu(MainActivity main, int n) {
        View home = frag(main, HomeFrament.class, 0).getView();
        // The menu id is looked up by name, qibMenu1 to qibMenu8, in the app's package. Idling
        // lets the click's work run before the started intent is read; the intent is null if the
        // tap started nothing.
        home.findViewById(main.getResources().getIdentifier("qibMenu" + n, "id", main.getPackageName())).performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume; the idle afterwards runs what
        // those callbacks posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Runs every task on the main looper that is due now, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int color(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getCurrentTextColor();
    }

    private static Fragment frag(FragmentActivity a, Class<? extends Fragment> type, int index) {
        // The index counts only fragments of the given type, in the fragment manager's order.
        return a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance)
                .collect(Collectors.toList()).get(index);
    }

    private static View row(RecyclerView list, int position) {
        // Works only for positions that have a bound view holder now; for others
        // findViewHolderForAdapterPosition gives null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Section rows as text: headers as they are, sub-entries with a leading "-". */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Every adapter item is a MySection: a header holds its title string, and any other row
        // holds a ZhangJieEntity.
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            MySection s = (MySection) o;
            rows.add(s.isHeader() ? (String) s.getObject() : "-" + ((ZhangJieEntity) s.getObject()).getTitle());
        }
        return rows;
    }

    private static List<Integer> ids(List<SelectItem> items) {
        return items.stream().map(item -> item.id).collect(Collectors.toList());
    }

    private static String tip() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null before any dialog has been shown; otherwise the texts of all TextViews in
        // the dialog, joined with no separator.
        return dialog == null ? null : texts(dialog.getWindow().getDecorView());
    }

    /** Whether the latest tip shows the icon that this theme attribute names. */
    private static boolean tipShows(Activity a, int iconAttr) {
        TypedValue icon = new TypedValue();
        // Resolving the attribute through the theme gives the drawable resource it points to; the
        // dialog's first ImageView must have been created from that resource.
        a.getTheme().resolveAttribute(iconAttr, icon, true);
        ImageView shown = image(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        return shadowOf(shown.getDrawable()).getCreatedFromResId() == icon.resourceId;
    }

    private static ImageView image(View v) {
        // Searches depth-first, children before the view itself; null means there is no ImageView
        // anywhere in the tree.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ImageView found = image(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return v instanceof ImageView ? (ImageView) v : null;
    }

    /** Holds a finger on the view past the long-press time, then lifts it. */
    private static void longPress(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Moving the looper clock past the long-press timeout, plus a 100 ms margin, lets the
        // pending long-press callback fire while the finger is still down.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    private static String texts(View v) {
        // A TextView is a leaf, so its text is returned as it is. Other groups give their
        // children's texts joined, and a view of neither kind gives an empty string.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
