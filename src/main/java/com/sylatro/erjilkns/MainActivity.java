/*
 * Builds the main screen as a six-page pager with one text tab per page. Fragment i and TAB_IDS[i]
 * describe the same page, so a tab tap jumps straight to its page, and every page change, by tap
 * or by swipe, recolours all the tabs from the pager's current item.
 */
package com.sylatro.erjilkns;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sylatro.erjilkns.ad.AdActivity;
import com.sylatro.erjilkns.fragment.HomeFrament;
import com.sylatro.erjilkns.fragment.JiaoxueFragment;
import com.sylatro.erjilkns.fragment.JiaoxueListFragment;
import com.sylatro.erjilkns.fragment.MeFragment;
import com.sylatro.erjilkns.fragment.MianshiFragment;
import com.sylatro.erjilkns.fragment.TikuFragment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.Arrays;
import java.util.List;

import tongkao.kasod.cal.R;

/**
 * Main screen: one page per tab. Tab label i shows page i, and the label of the current page is
 * highlighted.
 */
public class MainActivity extends AdActivity {

    /**
     * Order matters here: index i is page i of the fragment list built in initViews.
     */
    private static final int[] TAB_IDS = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5, R.id.tab6};

    private QMUIViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        viewPager = findViewById(R.id.pager);

        // The "tag" argument is set before the pager attaches this fragment, because a fragment's
        // arguments can't be replaced once it has been added.
        Fragment zhenti = new JiaoxueListFragment();
        Bundle args = new Bundle();
        args.putString("tag", "video/计算机二级/真题讲解");
        zhenti.setArguments(args);
        List<Fragment> fragments = Arrays.asList(new HomeFrament(), new TikuFragment(), new MianshiFragment(),
                new JiaoxueFragment(), zhenti, new MeFragment());

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Hands back the same instance each time; the adapter asks for a position only
                // when its fragment manager holds no fragment for it.
                return fragments.get(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabColors();
            }
        });
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int page = i;
            // Switches without the slide animation; the page listener above still recolours the
            // tabs.
            findViewById(TAB_IDS[i]).setOnClickListener(v -> viewPager.setCurrentItem(page, false));
        }
        // Colours the tabs once for the starting page, page 0, which fires no selection event.
        updateTabColors();
    }

    private void updateTabColors() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            TextView tab = findViewById(TAB_IDS[i]);
            tab.setTextColor(Color.parseColor(i == viewPager.getCurrentItem() ? "#01A9F3" : "#B2B2B2"));
        }
    }
}
