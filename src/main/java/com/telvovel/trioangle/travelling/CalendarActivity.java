package com.telvovel.trioangle.travelling;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.util.CommonMethods;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Check-in / check-out picker. The first tapped day is the check-in, the next later day the
 * check-out (a tap on or before the check-in starts again). Blocked days (extra "blockdate", from a
 * room page) cannot be inside a stay.
 * Saving stores the range: for the explore search (pref isCheckAvailability "0", extra type
 * "search") as searchcheckin / searchcheckout / searchcheckinout; from a room page
 * (isCheckAvailability "1" with its blocked days) as checkin / checkout / checkinout, and the room page switches to
 * booking (isRequestCheck "1"). Stored dates read dd-MM-yyyy; the ...checkinout text "12 Jan - 15 Jan".
 */
public class CalendarActivity extends BaseActivity {

    public static final String DATE_FORMAT = "dd-MM-yyyy";
    public static final String DISPLAY_FORMAT = "dd MMM";

    public LocalSharedPreferences localSharedPreferences;
    public CommonMethods commonMethods;
    public CalendarView calendarView;
    public TextView checkinText;
    public TextView checkoutText;
    public TextView clearText;
    public Button saveButton;
    public ImageView closeButton;

    public String type;
    public String subRoomId;
    public String isMultiple;
    /** True when opened from a room page (check availability). */
    public boolean fromRoom;
    public List<Date> blockedDates = new ArrayList<>();
    public Date checkinDate;
    public Date checkoutDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        localSharedPreferences = new LocalSharedPreferences(this);
        commonMethods = new CommonMethods();

        type = getIntent().getStringExtra("type");
        subRoomId = getIntent().getStringExtra("subroomid");
        isMultiple = getIntent().getStringExtra("ismultiple");
        // A room page sets isCheckAvailability "1" and always passes its blocked days; the explore
        // bar sets "0" and a wishlist filter passes neither, so a stale "1" alone does not count.
        fromRoom = "1".equals(localSharedPreferences.getPreferences().getString("isCheckAvailability", null))
                && getIntent().hasExtra("blockdate");
        String[] blocked = getIntent().getStringArrayExtra("blockdate");
        if (blocked != null) {
            for (String day : blocked) {
                Date date = parseDate(day);
                if (date != null) blockedDates.add(date);
            }
        }

        calendarView = (CalendarView) findViewById(R.id.calendar_view);
        checkinText = (TextView) findViewById(R.id.calendar_checkin);
        checkoutText = (TextView) findViewById(R.id.calendar_checkout);
        clearText = (TextView) findViewById(R.id.calendar_clear);
        saveButton = (Button) findViewById(R.id.calendar_save);
        closeButton = (ImageView) findViewById(R.id.calendar_close);

        // Past days cannot be picked.
        calendarView.setMinDate(startOfDay(new Date()).getTime());

        // Start from the range stored for this screen, if any.
        String inKey = fromRoom ? "checkin" : "searchcheckin";
        String outKey = fromRoom ? "checkout" : "searchcheckout";
        checkinDate = parseDate(localSharedPreferences.getPreferences().getString(inKey, null));
        checkoutDate = parseDate(localSharedPreferences.getPreferences().getString(outKey, null));
        if (checkinDate == null || checkoutDate == null || !checkoutDate.after(checkinDate)) {
            checkinDate = null;
            checkoutDate = null;
        } else {
            calendarView.setDate(checkinDate.getTime(), false, true);
        }

        calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, dayOfMonth);
            onDayPicked(picked.getTime());
        });
        clearText.setOnClickListener(v -> {
            checkinDate = null;
            checkoutDate = null;
            showRange();
        });
        saveButton.setOnClickListener(v -> saveDates());
        closeButton.setOnClickListener(v -> onBackPressed());
        showRange();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
    }

    /** First tap: check-in. A later day: check-out, unless a blocked day lies in between. */
    public void onDayPicked(Date day) {
        day = startOfDay(day);
        if (isBlocked(day) && (checkinDate == null || checkoutDate != null || !day.after(checkinDate))) {
            commonMethods.showMessage(getResources().getString(R.string.dates_not_available), null, false, 2, calendarView, getResources(), this);
            return;
        }
        if (checkinDate == null || checkoutDate != null || !day.after(checkinDate)) {
            checkinDate = day;
            checkoutDate = null;
        } else if (rangeHasBlockedNight(checkinDate, day)) {
            commonMethods.showMessage(getResources().getString(R.string.dates_not_available), null, false, 2, calendarView, getResources(), this);
            return;
        } else {
            checkoutDate = day;
        }
        showRange();
    }

    public void showRange() {
        SimpleDateFormat display = new SimpleDateFormat(DISPLAY_FORMAT, Locale.getDefault());
        checkinText.setText(checkinDate != null ? display.format(checkinDate) : getResources().getString(R.string.check_in));
        checkoutText.setText(checkoutDate != null ? display.format(checkoutDate) : getResources().getString(R.string.check_out));
        boolean complete = checkinDate != null && checkoutDate != null;
        saveButton.setEnabled(complete);
        saveButton.setAlpha(complete ? 1.0F : 0.5F);
    }

    /** Stores the chosen range under the keys of the screen that opened the calendar. */
    public void saveDates() {
        if (checkinDate == null || checkoutDate == null) {
            return;
        }
        SimpleDateFormat stored = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);
        SimpleDateFormat display = new SimpleDateFormat(DISPLAY_FORMAT, Locale.getDefault());
        String checkin = stored.format(checkinDate);
        String checkout = stored.format(checkoutDate);
        String range = display.format(checkinDate) + " - " + display.format(checkoutDate);
        SharedPreferences.Editor editor = localSharedPreferences.getPreferences().edit();
        if (fromRoom) {
            editor.putString("checkin", checkin);
            editor.putString("checkout", checkout);
            editor.putString("checkinout", range);
            editor.putString("isRequestCheck", "1");
        } else {
            editor.putString("searchcheckin", checkin);
            editor.putString("searchcheckout", checkout);
            editor.putString("searchcheckinout", range);
            // Same rule as the guest and filter screens: the explore list or a show-all list is
            // searched again with the new dates.
            String screen = localSharedPreferences.getPreferences().getString("checkavailablescreen", null);
            if (screen != null) {
                editor.putString("checkisfilterapplied", screen.equalsIgnoreCase("explore") ? "yes" : "showAll");
            }
        }
        editor.apply();
        if (!fromRoom && "search".equals(type)) {
            // As the filter screen does: the home screen is opened anew and reads the stored search.
            startActivity(new Intent(getApplicationContext(), HomeActivity.class),
                    ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out).toBundle());
            finishAffinity();
            return;
        }
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
    }

    public boolean isBlocked(Date day) {
        for (Date blocked : blockedDates) {
            if (blocked.equals(day)) return true;
        }
        return false;
    }

    /** Nights are the days from check-in up to the day before check-out. */
    public boolean rangeHasBlockedNight(Date from, Date to) {
        for (Date blocked : blockedDates) {
            if (!blocked.before(from) && blocked.before(to)) return true;
        }
        return false;
    }

    public static Date parseDate(String value) {
        if (value == null || value.isEmpty() || value.equals("null")) {
            return null;
        }
        String[] formats = {DATE_FORMAT, "yyyy-MM-dd", "dd/MM/yyyy"};
        for (String format : formats) {
            try {
                SimpleDateFormat parser = new SimpleDateFormat(format, Locale.ENGLISH);
                parser.setLenient(false);
                return startOfDay(parser.parse(value));
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static Date startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
