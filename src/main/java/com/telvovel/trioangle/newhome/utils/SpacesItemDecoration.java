/*
 * Adds spacing around each RecyclerView item, and the adapter name given at construction selects
 * the layout of that spacing.
 */
package com.telvovel.trioangle.newhome.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    public int space;
    public String adapterName;

    public SpacesItemDecoration(int space, String adapterName) {
        this.space = space;
        this.adapterName = adapterName;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // Any name other than "detailAdapter", matched ignoring case, gets space on all four
        // sides. For example, space 8 gives 8 on each side, so neighbouring items sit 16 apart. A
        // null adapterName throws NullPointerException here.
        if (!adapterName.equalsIgnoreCase("detailAdapter")) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            outRect.top = space;
        } else {
            // detail lists only get horizontal spacing
            outRect.right = space;
            // Top and bottom stay 0 because RecyclerView clears outRect before each call.
            outRect.left = outRect.right;
        }
    }
}
