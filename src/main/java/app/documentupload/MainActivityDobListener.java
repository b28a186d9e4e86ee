/*
 * Receives the date chosen in a date picker and stores it on MainActivity in two formats:
 * MM/DD/YYYY text shown in signupDob, and DD-MM-YYYY kept in selectedDob.
 */
package app.documentupload;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.prefs.CommonUtils;

import com.telvovel.trioangle.MainActivity;

public final class MainActivityDobListener implements DatePickerDialog.OnDateSetListener {

    public final MainActivity mainActivity;

    @Override
    public final void onDateSet(DatePicker datePicker, int yearInput, int monthInput, int dayInput) {
        MainActivity mainActivity = this.mainActivity;
        String day = "" + dayInput;
        // Days below 10 get a leading zero, so 5 becomes 05.
        if (dayInput < 10) {
            day = CommonUtils.concat("0", dayInput);
        }

        StringBuilder monthBuilder = CommonUtils.newBuilderFrom("");
        // DatePicker months are zero-based, so 1 is added. For example, March arrives as 2,
        // becomes 3 and is padded to 03.
        int month = monthInput + 1;
        String monthText = monthBuilder.append(month).toString();
        if (month < 10) {
            monthText = CommonUtils.concat("0", month);
        }

        mainActivity.signupDob.setText(monthText + "/" + day + "/" + yearInput);
        mainActivity.selectedDob = day + "-" + monthText + "-" + yearInput;
    }
    public MainActivityDobListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
