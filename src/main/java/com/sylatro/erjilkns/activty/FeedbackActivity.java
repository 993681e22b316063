/*
 * Collects feedback text and checks only that it is not empty; if it has text, it shows a success
 * toast, clears the input and closes the screen. The submit button reaches onViewClick through the
 * binding class.
 */
package com.sylatro.erjilkns.activty;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylatro.erjilkns.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tongkao.kasod.cal.R;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etTel)
    EditText etTel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("建议反馈");
        topBar.addLeftBackImageButton().setOnClickListener((view) -> onCloseClick(view));
    }

    private void onCloseClick(View view) {
        finish();
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.btnSubmit:
                // TextUtils.isEmpty is true only for null or zero length, so text made only of
                // spaces counts as filled in.
                if(TextUtils.isEmpty(etContent.getText().toString())){
                    Toast.makeText(activity, "请输入您的反馈建议", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
                    // The field is cleared before finish, which closes the screen right after the
                    // success toast.
                    etContent.setText("");
                    finish();
                }
                break;
        }
    }
}
