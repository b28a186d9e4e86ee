/*
 * Click handler for a back control on the additional price screen. It calls the activity's
 * onBackPressed, so the tap acts exactly like the system back key.
 */
package app.travel.listeners;

import android.view.View;

import com.telvovel.trioangle.travelling.AdditionalPriceActivity;

public final class AdditionalPriceBackListener implements android.view.View.OnClickListener {
    public final AdditionalPriceActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    public AdditionalPriceBackListener(AdditionalPriceActivity activity) {
        this.activity = activity;
    }
}
