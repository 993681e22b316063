/*
 * Shows two TimuShoucangFragment pages in a pager, one per typename argument, under a titled top
 * bar and above a banner ad. The two text tabs and the pager stay in step: tapping a tab sets the
 * pager's current item, and each page selection recolors the tabs through updateTabColors, which
 * reads that current item. The fragment list is built once in initViews, and its order is what
 * indexes 0 and 1 refer to everywhere else.
 */
package com.sylatro.erjilkns.activty;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylatro.erjilkns.ad.AdActivity;
import com.sylatro.erjilkns.base.BaseFragment;
import com.sylatro.erjilkns.fragment.TimuShoucangFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

import tongkao.kasod.cal.R;

public class TimuShoucangActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tvXuanze)
    TextView tvXuanze;
    @BindView(R.id.tvJianda)
    TextView tvJianda;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shoucang_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("题目收藏");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        // Order matters: index 0 is the first typename page and index 1 the second, matching
        // onViewClick and updateTabColors.
        List fragments = new ArrayList<>();

        Fragment xuanze = new TimuShoucangFragment();
        Bundle b1 = new Bundle();
        // Each fragment gets its own Bundle, and the typename value is the only difference between
        // the two pages.
        b1.putString("typename", "选择题");
        xuanze.setArguments(b1);
        fragments.add(xuanze);

        Fragment jianda = new TimuShoucangFragment();
        Bundle b2 = new Bundle();
        b2.putString("typename", "操作题");
        jianda.setArguments(b2);
        fragments.add(jianda);

        viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabColors();
            }
        });

        // bannerView2 has no bound field, so it is looked up here for the ad helper.
        showBannerAd(bannerView, findViewById(R.id.bannerView2));
    }

    /**
     * Bound to both tabs by the generated binding; any other view id falls to the default branch
     * and does nothing.
     */
    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvXuanze:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tvJianda:
                viewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    private void updateTabColors() {
        // Any index other than 0 is treated as the second tab; the selected tab gets #01A9F3 and
        // the other gets #B2B2B2.
        if (viewPager.getCurrentItem() == 0) {
            tvXuanze.setTextColor(Color.parseColor("#01A9F3"));
            tvJianda.setTextColor(Color.parseColor("#B2B2B2"));
        } else {
            tvXuanze.setTextColor(Color.parseColor("#B2B2B2"));
            tvJianda.setTextColor(Color.parseColor("#01A9F3"));
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * getItem returns the instances from the list it is given, and getCount is that list's size.
     */
    private class FragmentListAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        public FragmentListAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
