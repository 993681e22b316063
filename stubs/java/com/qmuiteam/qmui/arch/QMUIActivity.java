/*
 * Stand-in for QMUI's arch module QMUIActivity, which no registry serves: a plain androidx
 * AppCompatActivity whose back press goes through doOnBackPressed, the hook that subclasses override.
 */
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
