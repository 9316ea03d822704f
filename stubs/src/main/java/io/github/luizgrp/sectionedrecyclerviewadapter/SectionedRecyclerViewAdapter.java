// Stand-in for SectionedRecyclerViewAdapter: lays out its sections one after another, each its header row (if any) then its item rows, inflating each section's own layouts.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Section> sections = new ArrayList<>();
    /** Each section gets two view types of its own, even for the header and odd for items, never reused. */
    private final Map<Section, Integer> baseTypes = new IdentityHashMap<>();
    private final Map<Integer, Section> sectionsByBaseType = new HashMap<>();
    private int nextBaseType;

    /**
     * Returns nothing, while the library's addSection returns the tag it gives the section.
     */
    public void addSection(Section section) {
        sections.add(section);
        if (!baseTypes.containsKey(section)) {
            baseTypes.put(section, nextBaseType);
            sectionsByBaseType.put(nextBaseType, section);
            nextBaseType += 2;
        }
    }

    public void removeAllSections() {
        sections.clear();
        baseTypes.clear();
        sectionsByBaseType.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Every section counts here; the library leaves out sections set invisible and also counts
        // footer rows, and this stub has neither.
        for (Section section : sections) count += section.getSectionItemsTotal();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Section section = sectionAt(position);
        boolean header = section.hasHeader() && positionInSection(position) < 0;
        return baseTypes.get(section) + (header ? 0 : 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Section section = sectionsByBaseType.get(viewType & ~1);
        boolean header = (viewType & 1) == 0;
        int layout = header ? section.getHeaderResourceId() : section.getItemResourceId();
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Section section = sectionAt(position);
        int inSection = positionInSection(position);
        if (inSection < 0) section.onBindHeaderViewHolder(holder);
        else section.onBindItemViewHolder(holder, inSection);
    }

    private Section sectionAt(int position) {
        int start = 0;
        for (Section section : sections) {
            int end = start + section.getSectionItemsTotal();
            if (position < end) return section;
            start = end;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    /** The index among the section's content items, or -1 for its header row. */
    private int positionInSection(int position) {
        int start = 0;
        for (Section section : sections) {
            int end = start + section.getSectionItemsTotal();
            if (position < end) return position - start - (section.hasHeader() ? 1 : 0);
            start = end;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }
}
