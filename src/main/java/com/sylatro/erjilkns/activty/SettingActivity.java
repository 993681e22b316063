/*
 * Settings screen with a titled top bar, a back button and three rows. The rows open the privacy
 * policy, the about page and the feedback page. Row taps arrive through the generated binding and
 * are told apart by view id.
 */
package com.sylatro.erjilkns.activty;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylatro.erjilkns.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tongkao.kasod.cal.R;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("设置");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
    }

    @OnClick
    void onViewClick(View v) {
        // The privacy row starts its own screen through a helper with flag 0, so intent stays null
        // there; an id that matches no row also starts nothing.
        Intent intent = null;
        if (v.getId() == R.id.layoutPrivacy) {
            PrivacyActivity.startPrivacyPage(this, 0);
        } else if (v.getId() == R.id.layoutAbout) {
            intent = new Intent(this, AboutActivity.class);
        } else if (v.getId() == R.id.layoutFeedback) {
            intent = new Intent(this, FeedbackActivity.class);
        }
        if (null != intent)
            startActivity(intent);
    }
}
