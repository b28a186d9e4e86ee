/*
 * Binds the describe screen's views to DescriptionSpace and wires two of them to onBack. The
 * constructor finds each required view by id, casts it and stores it on the target. For the back
 * image and the title layout it also attaches a debouncing listener and keeps its own reference.
 * unbind may be called once; it nulls every bound field on the target and then detaches those two
 * listeners.
 */
package com.telvovel.trioangle.liststep;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jatra.users.R;

public final class DescriptionSpace_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value marks the bindings as cleared.
     */
    private DescriptionSpace target;
    /**
     * Kept apart from the target fields so unbind can still detach the listeners after it has
     * nulled those fields.
     */
    private View describeBackView;
    private View describeTitleView;

    public DescriptionSpace_ViewBinding(DescriptionSpace target, View source) {
        this.target = target;

        // A missing id, or a view that is not an ImageView, throws at bind time, and the quoted
        // text names the field and handler.
        target.describeBack = Utils.castView(Utils.findRequiredView(source, R.id.describes_back, "field 'describeBack' and method 'onBack'"), R.id.describes_back, "field 'describeBack'", ImageView.class);
        describeBackView = target.describeBack;
        target.describeBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        // These nine views are only stored and get no listener, so unbind just nulls them.
        target.addtitleBack = Utils.castView(Utils.findRequiredView(source, R.id.addtitle_back, "field 'addtitleBack'"), R.id.addtitle_back, "field 'addtitleBack'", ImageView.class);
        target.addtitleBack1 = Utils.castView(Utils.findRequiredView(source, R.id.addtitle_back1, "field 'addtitleBack1'"), R.id.addtitle_back1, "field 'addtitleBack1'", ImageView.class);
        target.addtitleMsg = Utils.castView(Utils.findRequiredView(source, R.id.addtitle_msg, "field 'addtitleMsg'"), R.id.addtitle_msg, "field 'addtitleMsg'", TextView.class);
        target.addtitle_txt = Utils.castView(Utils.findRequiredView(source, R.id.addtitle_txt, "field 'addtitle_txt'"), R.id.addtitle_txt, "field 'addtitle_txt'", TextView.class);
        target.writesummaryTxt = Utils.castView(Utils.findRequiredView(source, R.id.writesummary_txt, "field 'writesummaryTxt'"), R.id.writesummary_txt, "field 'writesummaryTxt'", TextView.class);
        target.sumMsg = Utils.castView(Utils.findRequiredView(source, R.id.sum_msg, "field 'sumMsg'"), R.id.sum_msg, "field 'sumMsg'", TextView.class);
        target.describeAddTitle = Utils.castView(Utils.findRequiredView(source, R.id.describe_addtitle, "field 'describeAddTitle'"), R.id.describe_addtitle, "field 'describeAddTitle'", RelativeLayout.class);
        target.RL_Describe = Utils.castView(Utils.findRequiredView(source, R.id.RL_Describe, "field 'RL_Describe'"), R.id.RL_Describe, "field 'RL_Describe'", RelativeLayout.class);
        target.describeWriteSummary = Utils.castView(Utils.findRequiredView(source, R.id.describe_writesummary, "field 'describeWriteSummary'"), R.id.describe_writesummary, "field 'describeWriteSummary'", RelativeLayout.class);
        // Tapping the title does the same as tapping the back image: both call onBack through a
        // debouncing listener.
        target.describeTitle = Utils.castView(Utils.findRequiredView(source, R.id.describe_title, "field 'describeTitle' and method 'onBack'"), R.id.describe_title, "field 'describeTitle'", RelativeLayout.class);
        describeTitleView = target.describeTitle;
        target.describeTitle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        DescriptionSpace target = this.target;
        // Calling unbind a second time throws here, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.describeBack = null;
            target.addtitleBack = null;
            target.addtitleBack1 = null;
            target.addtitleMsg = null;
            target.addtitle_txt = null;
            target.writesummaryTxt = null;
            target.sumMsg = null;
            target.describeAddTitle = null;
            target.RL_Describe = null;
            target.describeWriteSummary = null;
            target.describeTitle = null;
            // The two listeners are removed through the binding's own references, since the
            // matching target fields are already null.
            describeBackView.setOnClickListener(null);
            describeBackView = null;
            describeTitleView.setOnClickListener(null);
            describeTitleView = null;
        }
    }
}
