// Stand-in for com.ismaeldivita.chipnavigation.ChipNavigationBar (chip-navigation-bar, not served):
// a bar that keeps one selected item id and tells its listener when an item is selected.
package com.ismaeldivita.chipnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ChipNavigationBar extends LinearLayout {
    public interface OnItemSelectedListener {
        void onItemSelected(int id);
    }

    private OnItemSelectedListener listener;
    private int selectedId = -1;

    public ChipNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Each item is a child view; tapping it selects its id. */
    @Override
    public void onViewAdded(android.view.View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> setItemSelected(v.getId(), true));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItemSelected(int id, boolean selected) {
        if (!selected) {
            if (selectedId == id) {
                selectedId = -1;
            }
            return;
        }
        selectedId = id;
        if (listener != null) {
            listener.onItemSelected(id);
        }
    }
}
