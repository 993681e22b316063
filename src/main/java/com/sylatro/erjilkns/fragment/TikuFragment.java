/*
 * Shows chapter-practice sections as a three-column grid of chapter headers, each followed by its
 * sub-chapters, read from LocalDatabase under parent id "1". Both levels are sorted by the Chinese
 * numeral at the second character of each title. loadSections fills the sections list handed to
 * the adapter, and the tap listener looks rows up in that same list by position, skipping header
 * rows.
 */
package com.sylatro.erjilkns.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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

/**
 * 章节练习
 */
public class TikuFragment extends BaseFragment {

    /**
     * Holds headers and sub-chapter entries side by side in display order, so an adapter position
     * maps one-to-one to an element.
     */
    private List<MySection> sections = new ArrayList();

    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Turns 一 to 五 into "1" to "5"; every other character yields "6", which places unrecognised
     * chapters after the fifth.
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
     * Takes the one-character substring at index 1 of each title and compares the mapped digits;
     * for example 四 against 二 gives "4" against "2", a positive result, so the 二 entry is ordered
     * first; titles must have at least two characters.
     */
    private int compareByChapter(ClassEntity a, ClassEntity b) {
        String chapterA = a.title.substring(1, 2); // 提取章A
        String chapterB = b.title.substring(1, 2); // 提取章B
        String digitA = mapNumeralToDigit(chapterA);
        String digitB = mapNumeralToDigit(chapterB);
        return digitA.compareTo(digitB); // 字符串比较
    }
    /**
     * Starts from an empty list on every call; each parent under id "1" contributes its header,
     * then its sorted children looked up by its zhangjieid.
     */
    private void loadSections() {
        sections.clear();
        List<ClassEntity> parents = LocalDatabase.getClassesByFatherId("1");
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
     * The sort is in place and stable, so titles with equal numerals stay in database order.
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
        // Separate layouts serve content cells and section headers; the adapter is given the
        // sections list built above.
        ChapterSectionAdapter adapter = new ChapterSectionAdapter(R.layout.item_section_content, R.layout.def_section_head, sections);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is read directly from sections, and a row is cast to ZhangJieEntity
                // only when it is not a header.
                MySection section = sections.get(position);
                if (!section.isHeader()) {
                    ZhangJieEntity zhangJieEntity = (ZhangJieEntity) section.getObject();
                }
            }
        });
        list.setAdapter(adapter);
        loadSections();
    }

}
