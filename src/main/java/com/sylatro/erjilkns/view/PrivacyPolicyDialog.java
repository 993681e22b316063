package com.sylatro.erjilkns.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.sylatro.erjilkns.activty.PrivacyActivity;

import tongkao.kasod.cal.R;

/**
 * First-start dialog asking the user to accept the user agreement and the privacy policy. Only an
 * agreement is stored, so after a refusal the dialog shows again on the next start.
 */
public class PrivacyPolicyDialog {

    private static final String PREFS = "privacy_policy";
    private static final String KEY_AGREED = "agreed";

    public interface PrivacyCallback {
        void onAgree();

        void onDisagree();
    }

    /**
     * Shows the dialog unless the user agreed before. Returns whether it was shown.
     */
    public static boolean showIfNeeded(Activity activity, PrivacyCallback callback) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_privacy_policy);
        dialog.setCancelable(false);

        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用" + activity.getString(R.string.app_name)
                + "！请您仔细阅读");
        appendLink(text, "《用户协议》", activity, 1);
        text.append("和");
        appendLink(text, "《隐私政策》", activity, 0);
        text.append("，点击“同意”即表示您已阅读并同意全部条款。");
        TextView content = dialog.findViewById(R.id.tvContent);
        content.setText(text);
        content.setMovementMethod(LinkMovementMethod.getInstance());

        dialog.findViewById(R.id.btnAgree).setOnClickListener(v -> {
            prefs.edit().putBoolean(KEY_AGREED, true).apply();
            dialog.dismiss();
            callback.onAgree();
        });
        dialog.findViewById(R.id.btnDisagree).setOnClickListener(v -> {
            dialog.dismiss();
            callback.onDisagree();
        });
        dialog.show();
        return true;
    }

    /**
     * Appends a label that opens PrivacyActivity with the given page type.
     */
    private static void appendLink(SpannableStringBuilder text, String label, Activity activity, int type) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.startPrivacyPage(activity, type);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
