/*
 * Click handler that opens or closes the third section of the additional price screen, keeping its
 * visibility, its toggle label and the thirdExpanded flag in step.
 */
package app.travel.listeners;

import android.view.View;

import com.telvovel.trioangle.travelling.AdditionalPriceActivity;

public final class AdditionalPriceThirdToggleListener implements android.view.View.OnClickListener {
    public final AdditionalPriceActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AdditionalPriceActivity activity = this.activity;
        // When the flag is set, the section becomes visible, the label is set to "u" and the flag
        // is cleared. Otherwise the section is hidden, the label is set to "t" and the flag is
        // set, so consecutive clicks alternate.
        if (activity.thirdExpanded) {
            activity.thirdSection.setVisibility(View.VISIBLE);
            activity.thirdToggleLabel.setText("u");
            activity.thirdExpanded = false;
        } else {
            activity.thirdSection.setVisibility(View.GONE);
            activity.thirdToggleLabel.setText("t");
            activity.thirdExpanded = true;
        }
    }

    public AdditionalPriceThirdToggleListener(AdditionalPriceActivity activity) {
        this.activity = activity;
    }
}
