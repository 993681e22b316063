/*
 * Base for fragments built on QMUIFragment. onCreateView inflates getLayoutId(), binds ButterKnife
 * to that view, and then runs the beforeInitViews hook and initViews in that order. It also keeps
 * one non-cancelable loading dialog, which is cancelled in onDestroy.
 */
package com.sylatro.erjilkns.base;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment extends QMUIFragment {
    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;

    @Override
    protected View onCreateView() {
        // Inflating with a null parent means the layout params declared on the XML root are not
        // applied here.
        View view = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        beforeInitViews();
        initViews();
        return view;
    }

    protected abstract int getLayoutId();

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void beforeInitViews() {

    }

    protected abstract void initViews();

    /**
     * Every tap a fragment handles goes through here to handleClick.
     */
    protected void dispatchClick() {
        handleClick();
    }

    /**
     * Does nothing by default; subclasses override it to react to clicks passed through
     * dispatchClick.
     */
    protected void handleClick() {
    }

    public void showLoadingDialog(String message) {
        dismissLoadingDialog();
        QMUITipDialog.Builder loadingBuilder = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message);
        loadingDialog = loadingBuilder.create();
        // Unlike the activity version, this dialog cannot be closed with the back key, so callers
        // must end it with dismissLoadingDialog.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
