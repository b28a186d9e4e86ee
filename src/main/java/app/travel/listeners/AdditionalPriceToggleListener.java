/*
 * Click handler that opens or closes the first section of the additional price screen, updating
 * its visibility, its toggle label and the firstExpanded flag together.
 */
package app.travel.listeners;

import android.view.View;

import com.telvovel.trioangle.travelling.AdditionalPriceActivity;

public final class AdditionalPriceToggleListener implements android.view.View.OnClickListener {
    public final AdditionalPriceActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AdditionalPriceActivity activity = this.activity;
        // When the flag is set, the section is shown with label "u" and the flag is cleared. When
        // it is clear, the section is hidden with label "t" and the flag is set, so each click
        // reverses the previous one.
        if (activity.firstExpanded) {
            activity.firstSection.setVisibility(View.VISIBLE);
            activity.firstToggleLabel.setText("u");
            activity.firstExpanded = false;
        } else {
            activity.firstSection.setVisibility(View.GONE);
            activity.firstToggleLabel.setText("t");
            activity.firstExpanded = true;
        }
    }

    public AdditionalPriceToggleListener(AdditionalPriceActivity activity) {
        this.activity = activity;
    }
}
