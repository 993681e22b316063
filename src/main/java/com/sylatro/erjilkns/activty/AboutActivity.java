package com.sylatro.erjilkns.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sylatro.erjilkns.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tongkao.kasod.cal.R;

/**
 * About screen with a title bar whose back button closes the activity, and a fixed version label.
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        topBar.addLeftBackImageButton().setOnClickListener((view) -> onCloseClick(view));
        // The version is a literal, so it does not follow the installed build and must be edited
        // by hand.
        tvVersion.setText("V1.1");
    }

    private void onCloseClick(View view) {
        finish();
    }
}
