/*
 * Base for the app's activities, built on QMUIActivity. onCreate sets a full-screen layout with a
 * light status bar on API 23 and up, records the activity as context, and plays the push-in
 * animation. It then inflates getLayoutId(), binds ButterKnife views and only then calls
 * initViews. Subclasses also get a loading dialog and success or failure tips that close after
 * 1000 ms. onDestroy unregisters from EventBus and cancels both dialogs.
 */
package com.sylatro.erjilkns.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import tongkao.kasod.cal.R;

public abstract class BaseActivity extends QMUIActivity {

    protected abstract void initViews();

    protected Context context;
    protected Activity activity;

    /**
     * Shared by the success and failure tips; a new tip replaces this reference without closing
     * the previous one.
     */
    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;

    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    protected abstract int getLayoutId();

    public void dismissLoadingDialog() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    public void showSuccessTip(View view, String message) {
        QMUITipDialog.Builder tipBuilder = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(message);
        tipDialog = tipBuilder.create();
        tipDialog.show();
        // The runnable reads tipDialog when it fires, so 1000 ms later it closes whichever tip is
        // current then, which may be a newer one than this call made.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTipDialog();
            }
        }, 1000);
    }

    public void showLoadingDialog(String message) {
        // Any earlier loading dialog is closed first, so this field tracks only one shown loading
        // dialog at a time.
        dismissLoadingDialog();
        QMUITipDialog.Builder loadingBuilder = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message);
        loadingDialog = loadingBuilder.create();
        loadingDialog.show();
    }

    public void showFailureTip(View view, String message) {
        QMUITipDialog.Builder tipBuilder = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(message);
        tipDialog = tipBuilder.create();
        tipDialog.show();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTipDialog();
            }
        }, 1000);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //全屏布局和浅色状态栏
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        context = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // The layout must be set before ButterKnife.bind, and binding must happen before
        // initViews, or the bound view fields are still null there.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
