/*
 * Adds spacing between the cells of a plain grid: each cell gets a share of horizontalSpacing on
 * its sides, and every row after the first gets verticalSpacing above it.
 */
package com.sylatro.erjilkns.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int verticalSpacing;
    private int horizontalSpacing;

    public GridSpacingDecoration(int spanCount, int verticalSpacing, int horizontalSpacing) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int column = childAdapterPosition % spanCount;
        // With spanCount 3 and horizontalSpacing 12, the columns get left/right offsets of 0/8,
        // 4/4 and 8/0, so each gap is 12 and the outer edges get none.
        outRect.left = column * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        if (childAdapterPosition >= spanCount) {
            outRect.top = verticalSpacing;
        }
    }
}
