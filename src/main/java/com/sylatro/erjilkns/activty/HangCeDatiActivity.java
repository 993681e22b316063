/*
 * Runs a four-option question drill over items read from LocalDatabase, in one of three modes set
 * by intent extras: favorites, flagged wrong answers, or all items. initViews reads the mode and
 * start index, then loadQuestions fills the items list once, and showQuestion renders the item at
 * position. The previous, next and A–D taps all pass through onViewClick, which either moves
 * position and redraws or grades the chosen option. Grading a wrong choice sets the item's flag
 * and saves it, and the top-bar star flips the item's shoucang value and saves that.
 */
package com.sylatro.erjilkns.activty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylatro.erjilkns.ad.AdActivity;
import com.sylatro.erjilkns.data.LocalDatabase;
import com.sylatro.erjilkns.entity.SelectItem;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import tongkao.kasod.cal.R;

public class HangCeDatiActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.tvAnswer)
    TextView tvAnswer;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.tvA)
    TextView tvA;
    @BindView(R.id.tvB)
    TextView tvB;
    @BindView(R.id.tvC)
    TextView tvC;
    @BindView(R.id.tvD)
    TextView tvD;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tvJieda)
    TextView tvJieda;
    @BindView(R.id.layoutJieda)
    View layoutJieda;
    @BindView(R.id.bottom)
    View bottom;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Filled once by loadQuestions. It stays empty when the chosen source has no items; then
     * currentItem stays null and the option and favorite handlers return early.
     */
    private List<SelectItem> items = new ArrayList<>();
    /**
     * Index into items of the question on screen. showQuestion reads items.get(position), so it
     * must stay within 0..size-1, which the previous/next checks in onViewClick keep.
     */
    private int position = 0;
    /**
     * Set only by showQuestion, so it is null until the first question is shown.
     */
    private SelectItem currentItem;
    /**
     * When both mode flags are true, the favorites branch wins in both initViews and
     * loadQuestions.
     */
    private boolean isShoucang = false;
    private boolean isCuoti = false;

    /**
     * Opens all-items mode: neither mode flag is set, so loadQuestions falls through to
     * getAllSelectItems.
     */
    public static void startActivity(Context context, String title) {
        Intent intent = new Intent(context, HangCeDatiActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Opens favorites mode, in which initViews hides the bottom bar.
     */
    public static void startFavorites(Context context, String chapterId, String title) {
        Intent intent = new Intent(context, HangCeDatiActivity.class);
        intent.putExtra("zhangjieid", chapterId);
        intent.putExtra("title", title);
        intent.putExtra("isShoucang", true);
        context.startActivity(intent);
    }

    /**
     * Opens wrong-question mode at the given index into the flagged list. No title extra is sent;
     * initViews sets a fixed title instead.
     */
    public static void startWrongQuestions(Context context, int position) {
        Intent intent = new Intent(context, HangCeDatiActivity.class);
        intent.putExtra("isCuoti", true);
        intent.putExtra("cuotiPosition", position);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hangce_dati_ui;
    }

    @Override
    protected void initViews() {
        // Both flags default to false, so an intent carrying neither extra opens all-items mode.
        isShoucang = getIntent().getBooleanExtra("isShoucang", false);
        isCuoti = getIntent().getBooleanExtra("isCuoti", false);

        topBar.setTitle(getIntent().getStringExtra("title"));
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        // This first star is replaced by refreshFavoriteButton once a question is shown. It stays
        // only when the list is empty, and then toggleFavorite returns at once because currentItem
        // is null.
        topBar.addRightImageButton(R.mipmap.shoucang_normal, R.id.topbar_right_btn)
                .setOnClickListener(v -> onTopBarFavoriteClick(v));

        // Only wrong-question mode takes a start index; every other mode starts at 0.
        if (isShoucang) {
            bottom.setVisibility(View.GONE);
        } else if (isCuoti) {
            topBar.setTitle("错题重做");
            position = getIntent().getIntExtra("cuotiPosition", 0);
        }

        // Must run after position is set, because showQuestion reads it right away.
        loadQuestions();
        ViewGroup bannerContainer = findViewById(R.id.bannerView2);
        showBannerAd(bannerView, bannerContainer);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Picks one source by mode and appends it to items. It shows the first question only when that
     * source is non-empty, so an empty source leaves the question views unfilled.
     */
    private void loadQuestions() {
        if (isShoucang) {
            List<SelectItem> favorites = LocalDatabase.getFavoriteSelectItems();
            if (favorites.size() > 0) {
                items.addAll(favorites);
                showQuestion();
            }
        } else {
            if (isCuoti) {
                List<SelectItem> wrongItems = LocalDatabase.getFlaggedSelectItems();
                if (wrongItems.size() > 0) {
                    items.addAll(wrongItems);
                    showQuestion();
                }
            } else {
                List<SelectItem> allItems = LocalDatabase.getAllSelectItems();
                if (allItems.size() > 0) {
                    items.addAll(allItems);
                    showQuestion();
                }
            }
        }
    }

    /**
     * Hides the previous explanation and option highlights first, so no grading from the last
     * question lingers. Then it renders the problem HTML with inline images, the four options, the
     * 1-based counter (position 2 of 10 items shows "3/10") and this item's star.
     */
    private void showQuestion() {
        layoutJieda.setVisibility(View.GONE);
        resetOptionBackgrounds();
        currentItem = items.get(position);

        // Each image source named in the problem HTML is opened as an asset path.
        Html.ImageGetter imageGetter = source -> loadAssetDrawable(source);

        tvQuestion.setText(Html.fromHtml(currentItem.problem, imageGetter, null));
        tvAnswer.setText(Html.fromHtml(
                "A : " + currentItem.sel_a + "<br/>" +
                "B : " + currentItem.sel_b + "<br/>" +
                "C : " + currentItem.sel_c + "<br/>" +
                "D : " + currentItem.sel_d));
        tvPosition.setText((position + 1) + "/" + items.size());
        refreshFavoriteButton();
    }

    /**
     * Returns null when opening or decoding the asset throws. Bounds are three times the intrinsic
     * size, so a 40×20 image is laid out as 120×60.
     */
    private Drawable loadAssetDrawable(String path) {
        Drawable drawable;
        try (InputStream inputStream = getResources().getAssets().open(path)) {
            drawable = Drawable.createFromStream(inputStream, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        drawable.setBounds(0, 0,
                drawable.getIntrinsicWidth() * 3,
                drawable.getIntrinsicHeight() * 3);
        return drawable;
    }

    private void resetOptionBackgrounds() {
        tvA.setBackgroundResource(android.R.color.transparent);
        tvB.setBackgroundResource(android.R.color.transparent);
        tvC.setBackgroundResource(android.R.color.transparent);
        tvD.setBackgroundResource(android.R.color.transparent);
    }

    /**
     * Rebuilds the right top-bar button from currentItem.shoucang: 1 shows the selected icon, and
     * any other value shows the normal one. Removing all right views first keeps a single button,
     * and both icons lead to toggleFavorite.
     */
    private void refreshFavoriteButton() {
        topBar.removeAllRightViews();
        if (1 == currentItem.shoucang) {
            topBar.addRightImageButton(R.mipmap.shoucang_selected, R.id.topbar_right_btn)
                    .setOnClickListener(v -> onFavoriteSelectedClick(v));
        } else {
            topBar.addRightImageButton(R.mipmap.shoucang_normal, R.id.topbar_right_btn)
                    .setOnClickListener(v -> onFavoriteNormalClick(v));
        }
    }

    private void onTopBarFavoriteClick(View v) {
        toggleFavorite();
    }

    private void onFavoriteSelectedClick(View v) {
        toggleFavorite();
    }

    private void onFavoriteNormalClick(View v) {
        toggleFavorite();
    }

    /**
     * Any shoucang value other than 1 becomes 1 and shows a tip, while 1 becomes 0 with no tip.
     * The change is saved, and the button is then redrawn to match.
     */
    private void toggleFavorite() {
        // An empty list has no question to mark.
        if (currentItem == null) {
            return;
        }
        if (currentItem.shoucang == 1) {
            currentItem.shoucang = 0;
        } else {
            currentItem.shoucang = 1;
            showSuccessTip(tvD, "收藏成功");
        }
        LocalDatabase.updateSelectItemFavorite(currentItem);
        refreshFavoriteButton();
    }

    @OnClick({R.id.tvPre, R.id.tvNext, R.id.tvA, R.id.tvB, R.id.tvC, R.id.tvD})
    void onViewClick(View v) {
        switch (v.getId()) {
            // At the first question, a tip is shown instead of moving.
            case R.id.tvPre:
                if (position == 0) {
                    showSuccessTip(tvA, "已结是第一题了");
                    return;
                }
                position--;
                showQuestion();
                break;

            case R.id.tvNext:
                // size - 1 is the last index. With an empty list it is -1, so next never moves off
                // 0.
                if (position >= items.size() - 1) {
                    showSuccessTip(tvA, "已结是最后一题了");
                    return;
                }
                position++;
                showQuestion();
                break;

            case R.id.tvA:
            case R.id.tvB:
            case R.id.tvC:
            case R.id.tvD:
                selectOption(v.getId());
                break;
        }
    }

    /**
     * Clears all highlights before marking the tapped option, so only one option looks picked.
     * Each tap grades again, so the answer can be changed.
     */
    private void selectOption(int optionId) {
        // An empty list has no question to answer.
        if (currentItem == null) {
            return;
        }
        String answer = "";
        resetOptionBackgrounds();

        switch (optionId) {
            case R.id.tvA:
                answer = "A";
                tvA.setBackgroundResource(R.drawable.bg_dialog);
                break;
            case R.id.tvB:
                answer = "B";
                tvB.setBackgroundResource(R.drawable.bg_dialog);
                break;
            case R.id.tvC:
                answer = "C";
                tvC.setBackgroundResource(R.drawable.bg_dialog);
                break;
            case R.id.tvD:
                answer = "D";
                tvD.setBackgroundResource(R.drawable.bg_dialog);
                break;
            default:
                return;
        }

        checkAnswer(answer);
    }

    /**
     * The check ignores case, so a stored answer of "b" matches option B. A wrong pick sets flag
     * to 1 and saves it, but a right pick never clears an existing flag. The explanation is shown
     * in both cases.
     */
    private void checkAnswer(String userAnswer) {
        layoutJieda.setVisibility(View.VISIBLE);

        if (currentItem.answer.equalsIgnoreCase(userAnswer)) {
            tvTips.setTextColor(Color.parseColor("#00ff00"));
            tvTips.setText("正确，正确答案为：" + currentItem.answer);
        } else {
            currentItem.flag = 1;
            LocalDatabase.updateSelectItemFlag(currentItem);
            tvTips.setTextColor(Color.parseColor("#ff0000"));
            tvTips.setText("错误，正确答案为：" + currentItem.answer);
        }
        tvJieda.setText(Html.fromHtml(currentItem.explain));
    }
}
