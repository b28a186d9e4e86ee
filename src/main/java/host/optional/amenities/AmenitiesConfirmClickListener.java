/*
 * Click handler for the amenities confirm control: a tap calls the activity's updateAmenities, the
 * same action AmenitiesUpdateClickListener performs.
 */
package host.optional.amenities;

import android.view.View;

import com.telvovel.trioangle.host.optionaldetails.OD_AmenitiesNew;

public final class AmenitiesConfirmClickListener implements View.OnClickListener {
    public final OD_AmenitiesNew activity;

    public AmenitiesConfirmClickListener(OD_AmenitiesNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.updateAmenities();
    }
}
