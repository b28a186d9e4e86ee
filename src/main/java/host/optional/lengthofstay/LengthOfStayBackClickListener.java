/*
 * Back control handler for the length-of-stay screen: a tap calls the activity's onBackPressed, so
 * it acts like the system back button.
 */
package host.optional.lengthofstay;

import android.view.View;

import com.telvovel.trioangle.host.optionaldetails.description.AddLengthOfstay;

public final class LengthOfStayBackClickListener implements View.OnClickListener {
    public final AddLengthOfstay activity;

    public LengthOfStayBackClickListener(AddLengthOfstay activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
