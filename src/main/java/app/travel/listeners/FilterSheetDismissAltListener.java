/*
 * Click handler for a control inside a filter bottom sheet. It re-enables the activity's
 * rootypelayout view and then dismisses the sheet.
 */
package app.travel.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvovel.trioangle.travelling.FilterActivity;

public final class FilterSheetDismissAltListener implements android.view.View.OnClickListener {
    public final FilterActivity activity;
    /**
     * The activity and the dialog are both captured at construction, because onClick receives only
     * the clicked view.
     */
    public final BottomSheetDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FilterActivity activity = this.activity;
        BottomSheetDialog dialog = this.dialog;
        activity.rootypelayout.setEnabled(true);
        dialog.dismiss();
    }

    public FilterSheetDismissAltListener(FilterActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
