/*
 * Connects HangCeDatiActivity's bound fields to views found under the given root and sends their
 * clicks to its onViewClick. Each view is looked up as required, so a layout missing any of these
 * ids makes construction throw rather than leave a field null. The four option views serve as both
 * fields and click targets, while the previous and next views are click targets only. unbind is
 * empty, so fields and listeners stay set after it is called.
 */
package com.sylatro.erjilkns.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tongkao.kasod.cal.R;

public class HangCeDatiActivity_ViewBinding implements Unbinder {
    /**
     * The activity's view code reads these fields, so it works only after this constructor has
     * run.
     */
    public HangCeDatiActivity_ViewBinding(final HangCeDatiActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
        View btnA = Utils.findRequiredView(source, R.id.tvA, "field 'tvA' and method 'onViewClick'");
        target.tvA = Utils.castView(btnA, R.id.tvA, "field 'tvA'", TextView.class);
        // DebouncingOnClickListener ignores a click that arrives before its shared enabled flag is
        // reset on the main thread, so a fast double tap is handled once.
        btnA.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View btnB = Utils.findRequiredView(source, R.id.tvB, "field 'tvB' and method 'onViewClick'");
        target.tvB = Utils.castView(btnB, R.id.tvB, "field 'tvB'", TextView.class);
        btnB.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View btnC = Utils.findRequiredView(source, R.id.tvC, "field 'tvC' and method 'onViewClick'");
        target.tvC = Utils.castView(btnC, R.id.tvC, "field 'tvC'", TextView.class);
        btnC.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View btnD = Utils.findRequiredView(source, R.id.tvD, "field 'tvD' and method 'onViewClick'");
        target.tvD = Utils.castView(btnD, R.id.tvD, "field 'tvD'", TextView.class);
        btnD.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
        target.tvJieda = Utils.findRequiredViewAsType(source, R.id.tvJieda, "field 'tvJieda'", TextView.class);
        target.layoutJieda = Utils.findRequiredView(source, R.id.layoutJieda, "field 'layoutJieda'");
        target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        // tvPre and tvNext get no field, which is why their description names only the method.
        View btnPre = Utils.findRequiredView(source, R.id.tvPre, "method 'onViewClick'");
        btnPre.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View btnNext = Utils.findRequiredView(source, R.id.tvNext, "method 'onViewClick'");
        btnNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
