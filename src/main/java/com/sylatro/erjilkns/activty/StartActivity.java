/*
 * Entry screen that either shows the privacy dialog or, when it is not needed, goes straight to
 * LauncherActivity; each of the three outcomes finishes this screen.
 */
package com.sylatro.erjilkns.activty;

import android.content.Intent;

import com.sylatro.erjilkns.base.BaseActivity;
import com.sylatro.erjilkns.view.PrivacyPolicyDialog;

import tongkao.kasod.cal.R;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        boolean isShow = PrivacyPolicyDialog.showIfNeeded(this, new PrivacyPolicyDialog.PrivacyCallback() {
            @Override
            public void onAgree() {
                // Uses the inherited activity reference because this, inside the callback, is the
                // anonymous callback object.
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        });
        if (!isShow) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
