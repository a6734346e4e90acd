/*
 * Builds a vertical filter panel of radio-button rows, one row per group number, and records which
 * item is checked in each row. addFilterGroup inflates or reuses the row for a group and fills it
 * with buttons tagged with their FilterItem. The shared checkedListener stores each newly checked
 * item in selectedItems by group and forwards it to the ConditionChangeListener.
 * requestFilterItemArray reads the selections for groups 0 to getFilterCount()-1, so groups are
 * expected to be numbered contiguously from 0.
 */
package com.selrevik.video.view.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.selrevik.video.ifun.R;

import com.selrevik.video.util.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourceFilterHeader extends LinearLayout {

    /**
     * Maps a group number to its inflated row; its size is the filter count, and a group added
     * again keeps its single row.
     */
    public Map<Integer, View> groupViews = new HashMap<>();

    public Map<Integer, FilterItem> selectedItems = new HashMap<>();

    public ConditionChangeListener conditionChangeListener;

    /**
     * Acts only when a button becomes checked; the RadioGroup unchecking the previous button is
     * ignored, and the put replaces that group's earlier entry.
     */
    public CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                FilterItem item = (FilterItem) buttonView.getTag();
                selectedItems.put(item.groupId, item);
                if (conditionChangeListener != null) conditionChangeListener.onConditionChanged(item);
            }
        }
    };

    public ResourceFilterHeader(Context context) {
        super(context);
        init();
    }

    public ResourceFilterHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ResourceFilterHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        setOrientation(VERTICAL);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Keep parent views from intercepting gestures that start inside the filter header.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    public int getFilterCount() {
        return groupViews.size();
    }

    public void addFilterGroup(List<FilterItem> items, int group) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View groupView = groupViews.get(group);
        if (groupView == null) {
            groupView = inflater.inflate(R.layout.view_radio_group_cate, null);
            groupViews.put(group, groupView);
            addView(groupView);
        }
        RadioGroup radioGroup = groupView.findViewById(R.id.radioGroup);
        try {
            radioGroup.removeAllViews();
        } catch (Exception ignored) {

        }
        // The row is already attached at this point, so an empty list leaves a row with no buttons
        // that still counts in getFilterCount, and selectedItems keeps any earlier choice for the
        // group.
        if (CommonUtils.isEmpty(items)) return;
        for (FilterItem item : items) {
            if (item == null) continue;
            item.groupId = group;
            RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.view_radio_cate, null);
            radioButton.setText(item.title);
            radioButton.setTag(item);
            radioGroup.addView(radioButton);
            // The listener is set before setChecked, so an item marked checked is recorded and
            // reported during this call; if several items are marked, the RadioGroup leaves the
            // last one checked, and that item wins in selectedItems.
            radioButton.setOnCheckedChangeListener(checkedListener);
            radioButton.setChecked(item.checked);
        }
    }

    public void setConditionChangeListener(ConditionChangeListener conditionChangeListener) {
        this.conditionChangeListener = conditionChangeListener;
    }

    /**
     * Never returns null: a group with no recorded choice yields a fresh placeholder item whose
     * checked flag is false.
     */
    public FilterItem getSelectedItem(int group) {
        if (selectedItems != null && selectedItems.get(group) != null)
            return selectedItems.get(group);
        else return new FilterItem("", "", false);
    }

    /**
     * The selected item of each group as (code, or id for a group without codes; title), indexed
     * by group number. Null while no group has been added (a condition without channels).
     */
    @SuppressWarnings("unchecked")
    public Pair<String, String>[] requestFilterItemArray() {
        if (groupViews.isEmpty()) return null;
        // Example: adding groups 0 and 2 gives a length of 2, so index 1 gets the placeholder and
        // group 2 is never read.
        Pair<String, String>[] array = new Pair[getFilterCount()];
        for (int i = 0; i < array.length; i++) {
            FilterItem item = getSelectedItem(i);
            // An item built with the id constructor has a null code, so FilterItem("Action", 12,
            // true) becomes the pair ("12", "Action").
            array[i] = new Pair<>(item.code != null ? item.code : String.valueOf(item.id), item.title);
        }
        return array;
    }

    public static class FilterItem {

        public String title;

        public String code;

        public boolean checked;

        public int groupId;

        public int id;

        public FilterItem(String title, String code, boolean checked) {
            this.title = title;
            this.code = code;
            this.checked = checked;
        }

        public FilterItem(String title, int id, boolean checked) {
            this.title = title;
            this.id = id;
            this.checked = checked;
        }
    }


    public interface ConditionChangeListener {

        void onConditionChanged(FilterItem item);
    }
}
