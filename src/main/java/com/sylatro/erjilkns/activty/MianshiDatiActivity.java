/*
 * Shows a list of interview question-and-answer items one at a time. It has previous and next
 * navigation and a favorite toggle in the top bar. initViews reads the intent extras, and then
 * initData fills items in one of two ways: with the single item looked up by id in favorites mode,
 * or with every item of the title's type. updateUI then renders the entry at index. Navigation
 * moves index and renders again, while the favorite button flips the current item's flag, writes
 * it through LocalDatabase and rebuilds the top bar icon.
 */
package com.sylatro.erjilkns.activty;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylatro.erjilkns.ad.AdActivity;
import com.sylatro.erjilkns.data.LocalDatabase;
import com.sylatro.erjilkns.entity.OpratorItem;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import tongkao.kasod.cal.R;

/**
 * 面试答题界面
 */
public class MianshiDatiActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.tvPosition)
    TextView tvPosition;

    @BindView(R.id.tvJieda)
    TextView tvJieda;
    @BindView(R.id.bottom)
    View bottom;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Filled once by initData and never cleared; index is a zero-based position into it, shown to
     * the user as index + 1.
     */
    private List<OpratorItem> items = new ArrayList<>();
    private int index = 0;
    private OpratorItem currentItem;
    /**
     * Both come from the intent in initViews and must be set before initData runs, because
     * initData chooses its lookup from them.
     */
    private boolean isShoucang = false;
    private String title;

    //图片显示
    private Drawable getImage(String fileName) {

        // Serves as the Html image getter: each img source is opened as an asset path, and null is
        // returned when the asset cannot be opened or decoded.
        Drawable d = null;
        try (InputStream is = getResources().getAssets().open(fileName)) {
            d = Drawable.createFromStream(is, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Html image spans draw the drawable inside its bounds, so the intrinsic size is copied
        // here; without bounds the image would take no space.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        return d;
    }
    /**
     * id is read only in favorites mode. In type mode an empty result returns before updateUI, so
     * currentItem stays null and the placeholder icon from initViews remains.
     */
    private void initData(String id) {
        if (isShoucang) {
            OpratorItem item = LocalDatabase.getOperatorById(id);
            items.add(item);
        } else {
            List<OpratorItem> data = LocalDatabase.getOperatorsByType(title);
            if (data.size() <= 0) {
                return;
            }
            items.addAll(data);
        }
        updateUI();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onShoucangClick(View view) {
        // An empty type list has no item to mark.
        if (currentItem == null) {
            return;
        }
        // Only the change to favorited shows a tip; removing a favorite changes the icon without a
        // message.
        if (currentItem.shoucang == 1) {
            currentItem.shoucang = 0;
        } else {
            currentItem.shoucang = 1;
            showSuccessTip(topBar, "收藏成功");
        }
        // The flag is saved before the icon is rebuilt, so the icon always shows what was written.
        LocalDatabase.updateOperatorFavorite(currentItem);

        updateShoucang();
    }

    /**
     * Opens the screen in favorites mode, showing just the one item whose id is passed; the
     * navigation bar is hidden in initViews.
     */
    public static void startFavorite(Context context, String id, String title) {
        Intent intent = new Intent(context, MianshiDatiActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isShoucang", true);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    private void updateShoucang() {
        // All right-side views are removed before one is added back, so repeated toggles never
        // stack buttons under the same id.
        topBar.removeAllRightViews();
        ImageButton btn = null;
        if (1 == currentItem.shoucang) {
            btn = topBar.addRightImageButton(R.mipmap.shoucang_selected, R.id.topbar_right_btn);
            btn.setOnClickListener(v -> onShoucangClick(v));
        } else {
            btn = topBar.addRightImageButton(R.mipmap.shoucang_normal, R.id.topbar_right_btn);
            btn.setOnClickListener(v -> onShoucangClick(v));
        }
    }

    /**
     * Example: with index 2 and ten items, the position label reads "3/10" and currentItem becomes
     * items.get(2).
     */
    private void updateUI(){
        currentItem = items.get(index);

        // The question HTML may contain img tags, which are resolved through getImage. The
        // explanation is rendered with no image getter.
        tvQuestion.setText(Html.fromHtml(currentItem.title, source -> getImage(source), null));
        tvPosition.setText((index +1)+"/"+items.size());
        tvJieda.setText(Html.fromHtml(currentItem.explain));
        updateShoucang();
    }

    @OnClick
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tvPre:
                // Together with the check on next, this keeps index within 0 to items.size() - 1
                // before items.get is called.
                if (index == 0) {
                    showFailureTip(topBar, "已结是第一题了");
                    return;
                }
                index -= 1;
                updateUI();
                break;
            case R.id.tvNext:
                // With a single item, size - 1 is 0, so next is refused at once and the tip is
                // shown.
                if (index >= items.size() - 1) {
                    showFailureTip(topBar, "已结是最后一题了");
                    return;
                }
                index += 1;
                updateUI();
                break;

        }
    }

    /**
     * Type mode: no id and no isShoucang extra, so the flag defaults to false and items come from
     * the title's type.
     */
    public static void startActivity(Context context, String title) {
        Intent intent = new Intent(context, MianshiDatiActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mianshi_dati_ui;
    }

    @Override
    protected void initViews() {
        isShoucang = getIntent().getBooleanExtra("isShoucang", false);
        title = getIntent().getStringExtra("title");
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(v-> onBackClick(v));
        // This placeholder icon is replaced by updateShoucang once data has loaded; it stays only
        // when loading returned nothing.
        topBar.addRightImageButton(R.mipmap.shoucang_normal, R.id.topbar_right_btn).setOnClickListener(v -> onShoucangClick(v));
        if (isShoucang) {
            bottom.setVisibility(View.GONE);
        }
        initData(getIntent().getStringExtra("id"));
        // The banner is requested after data loading, using the two banner containers from the
        // layout.
        showBannerAd(bannerView, findViewById(R.id.bannerView2));
    }
}
