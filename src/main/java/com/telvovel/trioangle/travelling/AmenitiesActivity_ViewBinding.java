/*
 * Connects AmenitiesActivity's mainLay field to the RelativeLayout with that id inside the given
 * source view. unbind releases the reference, and it may run only once.
 */
package com.telvovel.trioangle.travelling;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jatra.users.R;

public class AmenitiesActivity_ViewBinding implements Unbinder {
    public AmenitiesActivity target;

    public AmenitiesActivity_ViewBinding(AmenitiesActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent. castView then throws if the found view is
        // not a RelativeLayout.
        target.mainLay = Utils.castView(
                Utils.findRequiredView(source, R.id.mainLay, "field 'mainLay'"),
                R.id.mainLay, "field 'mainLay'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AmenitiesActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainLay = null;
    }
}
