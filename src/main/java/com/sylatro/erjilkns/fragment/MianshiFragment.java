/*
 * Shows a three-column grid of chapter headers, each followed by its sub-chapters, read from
 * LocalDatabase starting at parent id "3". Both levels are ordered by the Chinese numeral in the
 * second character of each title. initViews builds the grid and its click listener over the
 * sections list that loadSections fills. Tapping a sub-chapter opens the question-answering screen
 * for that sub-chapter's title.
 */
package com.sylatro.erjilkns.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sylatro.erjilkns.activty.MianshiDatiActivity;
import com.sylatro.erjilkns.adapter.ChapterSectionAdapter;
import com.sylatro.erjilkns.base.BaseFragment;
import com.sylatro.erjilkns.decoration.SectionGridSpacingDecoration;
import com.sylatro.erjilkns.data.LocalDatabase;
import com.sylatro.erjilkns.entity.ClassEntity;
import com.sylatro.erjilkns.entity.MySection;
import com.sylatro.erjilkns.entity.ZhangJieEntity;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tongkao.kasod.cal.R;

public class MianshiFragment extends BaseFragment {

    /**
     * Flat list mixing header rows and sub-chapter rows in display order; a grid position indexes
     * straight into it, and the click handler relies on that.
     */
    private List<MySection> sections = new ArrayList();

    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Maps the numerals one to five to the one-character digits "1" to "5", so a plain string
     * comparison gives numeric order; any other character becomes "6" and sorts last.
     */
    private String mapNumeralToDigit(String chapterName) {
        switch (chapterName) {
            case "一":
                return "1";
            case "二":
                return "2";
            case "三":
                return "3";
            case "四":
                return "4";
            case "五":
                return "5";
            default:
                return "6"; // 非法字符映射为最大值
        }
    }
    /**
     * Compares titles by the character at index 1, for example 三 against 一 gives "3" against "1",
     * a positive result, so the 一 entry comes first; substring(1, 2) throws for titles shorter
     * than two characters.
     */
    private int compareByChapter(ClassEntity a, ClassEntity b) {
        String chapterA = a.title.substring(1, 2); // 提取章A
        String chapterB = b.title.substring(1, 2); // 提取章B
        String digitA = mapNumeralToDigit(chapterA);
        String digitB = mapNumeralToDigit(chapterB);
        return digitA.compareTo(digitB); // 字符串比较
    }
    /**
     * Clearing first lets a repeat call rebuild the rows without duplicating them; each parent
     * adds a header row with its title, then its children fetched by the parent's zhangjieid,
     * sorted the same way and wrapped as ZhangJieEntity with title, num and id.
     */
    private void loadSections() {
        sections.clear();
        List<ClassEntity> parents = LocalDatabase.getClassesByFatherId("3");
        // With no parents, sections is simply left empty.
        if (parents.size() > 0) {
            sortByChapter(parents);
            for (ClassEntity parent : parents) {
                sections.add(new MySection(true, parent.title));
                List<ClassEntity> children = LocalDatabase.getClassesByFatherId(parent.zhangjieid);
                sortByChapter(children);
                for(ClassEntity child : children) {
                    sections.add(new MySection(false, new ZhangJieEntity(child.title, child.num, child.zhangjieid)));
                }
            }
        }
    }
    /**
     * Sorts in place; Collections.sort is stable, so entries with the same numeral, including
     * every title mapped to "6", keep the order the database returned.
     */
    private void sortByChapter(List<ClassEntity> list) {
        // 使用Collections.sort对列表进行排序
        Collections.sort(list, this::compareByChapter);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tiku_ui;
    }

    @Override
    protected void initViews() {
        loadSections();
        list.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        list.addItemDecoration(new SectionGridSpacingDecoration(10f, 10f, 20f, 15f));
        // Sub-chapter cells and header rows get separate item layouts, and the adapter receives
        // the same sections list the click handler reads.
        ChapterSectionAdapter adapter = new ChapterSectionAdapter(R.layout.item_section_content, R.layout.def_section_head, sections);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used directly as an index into sections, matching the order
                // given to the adapter; taps on header rows do nothing.
                MySection section = sections.get(position);
                if (!section.isHeader()) {
                    ZhangJieEntity zhangJieEntity = (ZhangJieEntity) section.getObject();
                    // Only the sub-chapter title is passed to the answering screen.
                    MianshiDatiActivity.startActivity(getActivity(), zhangJieEntity.getTitle());
                }
            }
        });
        list.setAdapter(adapter);
        loadSections();
    }

}
