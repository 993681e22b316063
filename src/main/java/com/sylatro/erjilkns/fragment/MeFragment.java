/*
 * Runs the "me" tab. Four rows open activities by view id, and one icon toggles AdManager's
 * personalized-recommendation setting. The icon image is taken from the stored setting in
 * initViews and is changed together with the setting on each tap, so the picture and the value
 * stay in step. The icon is visible only when the channel string resource equals one fixed value.
 */
package com.sylatro.erjilkns.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylatro.erjilkns.ad.AdManager;
import com.sylatro.erjilkns.activty.AboutActivity;
import com.sylatro.erjilkns.activty.FeedbackActivity;
import com.sylatro.erjilkns.activty.PrivacyActivity;
import com.sylatro.erjilkns.activty.VideoShoucangActivity;
import com.sylatro.erjilkns.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tongkao.kasod.cal.R;

/**
 * "Me" tab: collection, feedback, privacy, about, and a personalized-recommendation switch.
 */
public class MeFragment extends BaseFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("我的");
        //按个性化推荐开关显示图标
        if (AdManager.isPersonalizedEnabled()) {
            // The image reflects the current setting each time the views are set up, so a change
            // stored earlier shows up here.
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }

        //仅vivo渠道显示个性化推荐开关
        if ("vivo".equals(getString(R.string.channel))){
            // In other channels the icon is GONE, so it takes no space and cannot be tapped.
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);

        }
    }

    @OnClick
    public void onViewClick(View view) {
        // Rows open activities directly here rather than going through dispatchClick as the other
        // tabs do.
        switch (view.getId()) {
            case R.id.layoutCollection: {
                getActivity().startActivity(new Intent(getActivity(), VideoShoucangActivity.class));
                break;
            }
            case R.id.layoutFeedback: {
                getActivity().startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            }
            case R.id.layoutPrivacy: {
                getActivity().startActivity(new Intent(getActivity(), PrivacyActivity.class));
                break;
            }
            case R.id.layoutAbout: {
                getActivity().startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            }
            case R.id.qib_user_notice: {
                // The setting is read at tap time, not cached, so each tap flips whatever is
                // stored. The image is updated first, then the setting, and a toast reports the
                // new state.
                if (AdManager.isPersonalizedEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdManager.setPersonalizedEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();

                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdManager.setPersonalizedEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();

                }

                break;
            }
            // Any other bound id is ignored.
            default:

                break;
        }
    }
}
