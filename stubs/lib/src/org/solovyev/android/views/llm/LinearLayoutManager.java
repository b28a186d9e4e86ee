// Stand-in for org.solovyev.android.views:linear-layout-manager (not served here): a linear layout
// manager whose RecyclerView can be wrap_content inside another scrolling list (it measures its
// rows instead of filling the parent). Only the members the app calls. Own code.
package org.solovyev.android.views.llm;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {

    public LinearLayoutManager(Context context) {
        this(context, RecyclerView.VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /** Measures the rows so a wrap_content list takes the height (or width) of its content. */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
