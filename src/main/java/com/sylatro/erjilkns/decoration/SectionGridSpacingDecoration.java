/*
 * On the first offset request from a list that uses a GridLayoutManager and a
 * BaseSectionQuickAdapter, the decoration attaches an observer to that adapter and splits its data
 * into Section ranges. It rebuilds those ranges on every data change. Spacing in dp is turned into
 * pixels once, on the first content cell. Each content cell then finds its Section and takes its
 * 1-based place inside it. From that place and the span count it derives its column and whether it
 * sits in the first or last row.
 */
package com.sylatro.erjilkns.decoration;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Grid spacing for a sectioned list: headers get no offsets, and content cells get edge and column
 * spacing plus sectionSpacing above a section's first row and below its last. Only used with a
 * GridLayoutManager and an adapter of type BaseSectionQuickAdapter; otherwise the default offsets apply.
 */
public class SectionGridSpacingDecoration extends RecyclerView.ItemDecoration {

    private float columnSpacingDp;
    private float rowSpacingDp;
    private float edgeSpacingDp;
    private float sectionSpacingDp;
    private List<Section> sections = new ArrayList<>();

    private BaseSectionQuickAdapter adapter;
    /**
     * -1 marks spacing not yet converted; the conversion also fixes cellWidth for the span count
     * seen at that moment, and it is not redone.
     */
    private int columnSpacing = -1;
    private int rowSpacing = -1;
    private int edgeSpacing;
    private int sectionSpacing;
    /**
     * Total horizontal offset per cell, so each cell's left plus right offset equals it.
     */
    private int cellWidth;

    public SectionGridSpacingDecoration(float columnSpacingDp, float rowSpacingDp, float edgeSpacingDp, float sectionSpacingDp) {
        this.columnSpacingDp = columnSpacingDp;
        this.rowSpacingDp = rowSpacingDp;
        this.edgeSpacingDp = edgeSpacingDp;
        this.sectionSpacingDp = sectionSpacingDp;
    }

    /**
     * Any change to the adapter's data rebuilds the section list, so positions looked up in
     * getItemOffsets match the current data.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuildSections();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            rebuildSections();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            rebuildSections();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            rebuildSections();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            rebuildSections();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            rebuildSections();
        }
    };

    /**
     * Linear scan that returns the first section whose inclusive range holds the position, or null
     * when none does.
     */
    private Section findSectionForPosition(int childAdapterPosition) {
        for (Section section : sections) {
            if (section.containsPosition(childAdapterPosition)) {
                return section;
            }
        }
        return null;
    }

    /**
     * For sectionSize 7 and spanCount 3, sub is 1, so only positions above 6 (that is, 7) are the
     * last row; for size 6, sub is 0 and positions 4 to 6 are.
     */
    private boolean isLastRowInSection(int childSectionPosition, int spanCount, int sectionSize) {
        int sub = sectionSize % spanCount;
        return childSectionPosition > sectionSize - (sub != 0 ? sub : spanCount);
    }

    /**
     * For data [header, a, b, header, c] this yields sections 1..2 and 4..4: each header starts a
     * section at the next index, and the previous section ends just before that header. Content
     * before any header falls in a section starting at 0.
     */
    private void rebuildSections() {
        if (adapter != null) {
            sections.clear();
            int currentPosition = 0;
            int itemCount = adapter.getItemCount();
            Section section = new Section();
            for (int i = 0; i < itemCount; i++) {
                SectionEntity item = (SectionEntity) adapter.getItem(i);
                if (item != null && item.isHeader()) {
                    if (currentPosition != 0) {
                        section.endPos = i - 1;
                        sections.add(section);
                    }
                    currentPosition++;
                    section = new Section();
                    section.startPos = currentPosition;
                } else {
                    currentPosition++;
                    section.endPos = currentPosition - 1;
                }
            }
            // Section has no equals override, so this identity check adds the final open section;
            // with no items it adds a section of 0..0.
            if (!sections.contains(section)) {
                sections.add(section);
            }
        }
    }

    private void setAdapter(BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> newAdapter) {
        // The previous adapter's observer is removed so that only the current adapter triggers
        // rebuilds.
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(dataObserver);
        }

        adapter = newAdapter;
        adapter.registerAdapterDataObserver(dataObserver);
        rebuildSections();
    }

    private void calculateSpacing(RecyclerView parent, int spanCount) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // View.getDisplay needs API 17; on older versions the metrics are not filled in before
        // conversion.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            parent.getDisplay().getMetrics(displayMetrics);
        }
        columnSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.columnSpacingDp, displayMetrics);
        rowSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.rowSpacingDp, displayMetrics);
        edgeSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.edgeSpacingDp, displayMetrics);
        sectionSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.sectionSpacingDp, displayMetrics);
        // With spanCount 3, edgeSpacing 16 and columnSpacing 8, cellWidth is (32 + 16) / 3 = 16;
        // integer division drops any remainder.
        this.cellWidth = (edgeSpacing * 2 + columnSpacing * (spanCount - 1)) / spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof GridLayoutManager && parent.getAdapter() instanceof BaseSectionQuickAdapter) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
            BaseSectionQuickAdapter rvAdapter = (BaseSectionQuickAdapter) parent.getAdapter();
            // When the RecyclerView holds a different adapter, the observer moves to it and the
            // sections are rebuilt.
            if (adapter != rvAdapter) {
                setAdapter(rvAdapter);
            }
            int spanCount = gridLayoutManager.getSpanCount();
            // Subtracting getHeaderLayoutCount() puts the position in the same index space that getItem and rebuildSections
            // use.
            int childAdapterPosition = parent.getChildAdapterPosition(view) - adapter.getHeaderLayoutCount();
            SectionEntity item = (SectionEntity) rvAdapter.getItem(childAdapterPosition);
            // Null items and section headers get no spacing at all.
            if (item == null || item.isHeader()) {
                outRect.set(0, 0, 0, 0);
                return;
            }

            Section section = findSectionForPosition(childAdapterPosition);

            if (columnSpacing < 0 || rowSpacing < 0) {
                calculateSpacing(parent, spanCount);
            }

            // Rows start with rowSpacing on top; the first and last rows of a section are
            // overridden below.
            outRect.top = rowSpacing;
            outRect.bottom = 0;
            // 1-based position of the item inside its section
            int childSectionPosition = (childAdapterPosition + 1) - section.startPos;
            // columnIndex 1 is the first column and 0 the last. With the example above, the
            // offsets are 16/0, 8/8 and 0/16, giving 8 between cells. Each further column's left
            // offset moves by columnSpacing - cellWidth, so every gap stays columnSpacing. With
            // span 1, every index is 0, so both sides get edgeSpacing.
            int columnIndex = childSectionPosition % spanCount;
            if (columnIndex == 1) {
                outRect.left = edgeSpacing;
                outRect.right = cellWidth - edgeSpacing;
            } else if (columnIndex == 0) {
                outRect.left = cellWidth - edgeSpacing;
                outRect.right = edgeSpacing;
            } else {
                outRect.left = edgeSpacing + (columnIndex - 1) * (columnSpacing - cellWidth);
                outRect.right = cellWidth - outRect.left;
            }
            // Positions 1 to spanCount form the section's first row, so they get sectionSpacing on
            // top instead of rowSpacing.
            if (childSectionPosition - spanCount <= 0) {
                outRect.top = sectionSpacing;
            }
            // A section with a single row gets sectionSpacing both above and below.
            if (isLastRowInSection(childSectionPosition, spanCount, section.getSize())) {
                outRect.bottom = sectionSpacing;
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    /**
     * Inclusive range of data indices holding one section's content cells; startPos is the index
     * after its header.
     */
    private class Section {
        public int startPos = 0;
        public int endPos = 0;

        public boolean containsPosition(int pos) {
            return pos >= startPos && pos <= endPos;
        }

        public int getSize() {
            return endPos - startPos + 1;
        }

        @Override
        public String toString() {
            return "Section{" +
                    "startPos=" + startPos +
                    ", endPos=" + endPos +
                    '}';
        }
    }
}
