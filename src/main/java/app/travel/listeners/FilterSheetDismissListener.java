/*
 * Click handler for a filter bottom sheet control that turns rootypelayout back on in
 * FilterActivity before closing the sheet.
 */
package app.travel.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvovel.trioangle.travelling.FilterActivity;

public final class FilterSheetDismissListener implements android.view.View.OnClickListener {
    public final FilterActivity activity;
    public final BottomSheetDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FilterActivity activity = this.activity;
        BottomSheetDialog dialog = this.dialog;
        // The view is re-enabled before dismiss, so the activity's layout is usable again as soon
        // as the sheet is gone.
        activity.rootypelayout.setEnabled(true);
        dialog.dismiss();
    }

    public FilterSheetDismissListener(FilterActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
