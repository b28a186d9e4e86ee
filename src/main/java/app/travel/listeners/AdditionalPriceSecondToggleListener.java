/*
 * Click handler that opens or closes the second section of the additional price screen, changing
 * its visibility, its one-letter toggle label and the secondExpanded flag together.
 */
package app.travel.listeners;

import android.view.View;

import com.telvovel.trioangle.travelling.AdditionalPriceActivity;

public final class AdditionalPriceSecondToggleListener implements android.view.View.OnClickListener {
    public final AdditionalPriceActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AdditionalPriceActivity activity = this.activity;
        // When the flag is set, the section is shown, "u" is written and the flag is cleared. When
        // it is clear, the section is hidden, "t" is written and the flag is set, so each click
        // flips all three.
        if (activity.secondExpanded) {
            activity.secondSection.setVisibility(View.VISIBLE);
            activity.secondToggleLabel.setText("u");
            activity.secondExpanded = false;
        } else {
            activity.secondSection.setVisibility(View.GONE);
            activity.secondToggleLabel.setText("t");
            activity.secondExpanded = true;
        }
    }

    public AdditionalPriceSecondToggleListener(AdditionalPriceActivity activity) {
        this.activity = activity;
    }
}
