/*
 * Receives a date from a date picker and stores it on MainFragment twice: as MM/DD/YYYY in the
 * signupDob view and as DD-MM-YYYY in the dob field.
 */
package app.documentupload;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.prefs.CommonUtils;

import com.telvovel.trioangle.MainFragment;

public final class MainFragmentDobListener implements DatePickerDialog.OnDateSetListener {

    public final MainFragment mainFragment;

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        MainFragment mainFragment = this.mainFragment;
        String dayText = "" + day;
        // Single-digit days are zero-padded, so 7 becomes 07.
        if (day < 10) {
            dayText = CommonUtils.concat("0", day);
        }

        StringBuilder monthBuilder = CommonUtils.newBuilderFrom("");
        // The picker gives months from 0 to 11. Adding 1 turns December's 11 into 12, while
        // January's 0 becomes 1 and is padded to 01.
        int monthNumber = month + 1;
        String monthText = monthBuilder.append(monthNumber).toString();
        if (monthNumber < 10) {
            monthText = CommonUtils.concat("0", monthNumber);
        }

        mainFragment.signupDob.setText(monthText + "/" + dayText + "/" + year);
        mainFragment.dob = dayText + "-" + monthText + "-" + year;
    }

    public MainFragmentDobListener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }
}
