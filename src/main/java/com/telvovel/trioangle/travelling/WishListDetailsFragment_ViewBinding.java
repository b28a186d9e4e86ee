/*
 * Implements ButterKnife's Unbinder for WishListDetailsFragment. The constructor looks up nsv_main
 * in the source view and assigns it to nsvMain. unbind clears that field and throws if called
 * again.
 */
package com.telvovel.trioangle.travelling;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jatra.users.R;

public class WishListDetailsFragment_ViewBinding implements Unbinder {
    public WishListDetailsFragment target;

    public WishListDetailsFragment_ViewBinding(WishListDetailsFragment target, View source) {
        this.target = target;

        // findRequiredView fails at bind time when the layout has no nsv_main view.
        target.nsvMain = Utils.castView(Utils.findRequiredView(source, R.id.nsv_main, "field 'nsvMain'"), R.id.nsv_main, "field 'nsvMain'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        WishListDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nsvMain = null;
    }
}
