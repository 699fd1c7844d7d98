/*
 * Builds the drawer's rows in code, one TextView per NavigateItemType in enum order. Each tap is
 * handed to the MainView controller set from outside. Rows exist only once onCreateView has run;
 * refresh can rebuild them later.
 */
package com.anti.security.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anti.security.entity.UIBean;
import com.mu.mobile.antivirus.R;

import mbat.MainView;

/**
 * The home screen's drawer: one row per NavigateItemType; a tap goes to the controller.
 */
public class NavigationFragment extends Fragment {
    /**
     * Read at click time, not when rows are built, so a later setController still takes effect;
     * taps before it is set are dropped.
     */
    private MainView controller;
    /**
     * Null until onCreateView, so a refresh before then does nothing.
     */
    private LinearLayout itemsLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_navigation, container, false);
        itemsLayout = (LinearLayout) root.findViewById(R.id.ll_nav_items);
        refresh();
        return root;
    }

    public void setController(MainView controller) {
        this.controller = controller;
    }

    /**
     * Rebuilds the rows.
     */
    public void refresh() {
        if (itemsLayout == null) {
            return;
        }
        // Clears old rows first, so repeated refreshes don't add duplicates.
        itemsLayout.removeAllViews();
        // 16dp in pixels: at density 2.0 this gives 32px of padding on each side.
        int padding = (int) (16 * itemsLayout.getResources().getDisplayMetrics().density);
        for (final UIBean.NavigateItemType item : UIBean.NavigateItemType.values()) {
            TextView row = new TextView(itemsLayout.getContext());
            row.setPadding(padding, padding, padding, padding);
            row.setTextColor(Color.BLACK);
            // Unit is sp, the default of this setter.
            row.setTextSize(16);
            row.setText(item.getTitleRes());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (controller != null) {
                        controller.onclick(item);
                    }
                }
            });
            itemsLayout.addView(row);
        }
    }
}
