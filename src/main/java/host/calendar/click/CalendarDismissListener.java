/*
 * When the calendar dialog is dismissed, the fragment's calendar is refreshed for the room id
 * saved under "selectedroomid". If the stored flag marks multiple sub-rooms, the sub-room adapter
 * is rebuilt and loadSubRoomCalendar takes over. Otherwise the sub-room views are removed, the
 * room list JSON saved under "calendarroomlist" is parsed, and the matching room's name, type,
 * price, currency, listing status and thumbnail are shown. Those values are also written to
 * preferences under their own keys, and the reserved and blocked dates are parsed and handed to
 * the calendar picker.
 */
package host.calendar.click;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;

import app.prefs.CommonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.util.Executors;
import com.facebook.FacebookSdk;
import com.jatra.users.R;
import com.telvovel.trioangle.host.multiplerooms.adapter.CalenderSubRoomAdapter;
import com.telvovel.trioangle.host.tabs.HostCalenderFragment;
import com.telvovel.trioangle.host.tabs.CalendarRoomImageTarget;
import com.telvovel.trioangle.model.host.HostCalendarListModel;
import com.squareup.timessquare.HostCalendarPickerView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * The dismiss work reads and writes the fragment's fields directly, so the fragment's prefs, gson,
 * views and maxDate must be set up before the dialog can be dismissed.
 */
public final class CalendarDismissListener implements DialogInterface.OnDismissListener {
    public final HostCalenderFragment fragment;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        String str;
        HostCalenderFragment hostCalenderFragment = this.fragment;
        Objects.requireNonNull(hostCalenderFragment);
        Log.d("##HostCalenderFragment", "calendar_list: setOnDismissListener");
        SharedPreferences preferences = hostCalenderFragment.prefs.getPreferences();
        // Shared index for the blocked-date loop further down; it stays 0 until that loop runs.
        int i = 0;
        // A stored value of 1 chooses the sub-room path; a missing key reads as 0 and falls
        // through to the single-room path.
        if (preferences.getInt("IS_CONTAINS_MULTIPLE_SUBROOMS", 0) == 1) {
            Log.d("##HostCalenderFragment", "calendar_list:  IS_CONTAINS_MULTIPLE_SUBROOMS = 1");
            // Resets the adapter's shared checked position to the first row before the adapter is
            // rebuilt.
            CalenderSubRoomAdapter.lastCheckedPosition = 0;
            hostCalenderFragment.subRoomAdapter = hostCalenderFragment.initSubRoomAdapter(false);
            SharedPreferences.Editor edit = hostCalenderFragment.prefs.getPreferences().edit();
            edit.putString("ISMULTIPLECALENDAR", "1");
            edit.apply();
            // The flag "1" is stored before loadSubRoomCalendar runs, and this path returns
            // without touching the room list or the calendar dates below.
            hostCalenderFragment.loadSubRoomCalendar();
            return;
        }
        // 8 is View.GONE, so both sub-room views are removed from the layout, not just made
        // invisible.
        hostCalenderFragment.subRoomRecyclerLayout.setVisibility(8);
        hostCalenderFragment.subRoomLayout.setVisibility(8);
        SharedPreferences.Editor multipleCalendarEditor = hostCalenderFragment.prefs.getPreferences().edit();
        // "0" marks single-calendar mode, the counterpart of the "1" written in the sub-room
        // branch.
        multipleCalendarEditor.putString("ISMULTIPLECALENDAR", "0");
        multipleCalendarEditor.apply();
        Log.d("##HostCalenderFragment", "loadCalendarDetails: ");
        // The room list and the selected id may both be null if they were never saved. Any
        // exception from parsing or matching reaches the catch at the end and ends the method, so
        // the later steps of the update are skipped.
        hostCalenderFragment.calendarRoomListJson = hostCalenderFragment.prefs.getPreferences().getString("calendarroomlist", null);
        CommonUtils.appendAndLog(CommonUtils.newBuilder("loadCalendarDetails: loadCalendarDetails ------------->"), hostCalenderFragment.calendarRoomListJson, "##HostCalenderFragment");
        hostCalenderFragment.selectedRoomId = hostCalenderFragment.prefs.getPreferences().getString("selectedroomid", null);
        try {
            // The JSON array is copied into a mutable ArrayList of models, which the loop then
            // scans for the first room whose id equals the selected id.
            hostCalenderFragment.calendarListModels = new ArrayList<>(Arrays.asList(hostCalenderFragment.gson.fromJson(hostCalenderFragment.calendarRoomListJson, HostCalendarListModel[].class)));
            for (int index = 0; index < hostCalenderFragment.calendarListModels.size(); index++) {
                // The selected id is passed to equals, so a null selected id matches no room, and
                // the method returns after the loop without changes.
                if (hostCalenderFragment.calendarListModels.get(index).getRoomId().equals(hostCalenderFragment.selectedRoomId)) {
                    hostCalenderFragment.listTitle.setText(hostCalenderFragment.calendarListModels.get(index).getRoomName());
                    hostCalenderFragment.homeTypeText.setText(hostCalenderFragment.calendarListModels.get(index).getRoomType());
                    HostCalenderFragment.priceText.setText(hostCalenderFragment.calendarListModels.get(index).getRoomPrice().toString());
                    // Decodes HTML entities, so "&#36;" is shown and stored as "$".
                    str = Html.fromHtml(hostCalenderFragment.calendarListModels.get(index).getRoomCurrencySymbol()).toString();
                    hostCalenderFragment.symbolText.setText(str);
                    System.out.println("currency symbol check one " + str + " Price " + hostCalenderFragment.calendarListModels.get(index).getRoomPrice().toString());
                    String roomCurrencyCode = hostCalenderFragment.calendarListModels.get(index).getRoomCurrencyCode();
                    SharedPreferences.Editor currencyCodeEditor = hostCalenderFragment.prefs.getPreferences().edit();
                    currencyCodeEditor.putString("roomcurrencycode", roomCurrencyCode);
                    currencyCodeEditor.apply();
                    SharedPreferences.Editor currencySymbolEditor = hostCalenderFragment.prefs.getPreferences().edit();
                    currencySymbolEditor.putString("roomcurrencysymbol", str);
                    currencySymbolEditor.apply();
                    String roomPriceText = "" + hostCalenderFragment.calendarListModels.get(index).getRoomPrice();
                    SharedPreferences.Editor roomPriceEditor = hostCalenderFragment.prefs.getPreferences().edit();
                    roomPriceEditor.putString("roomprice", roomPriceText);
                    roomPriceEditor.apply();
                    String roomCountText = "" + hostCalenderFragment.calendarListModels.get(index).getRoomCount();
                    SharedPreferences.Editor roomCountEditor = hostCalenderFragment.prefs.getPreferences().edit();
                    // The room count is kept as text under "BLOCKROOMSTEXT" and is parsed as an
                    // int a few lines below.
                    roomCountEditor.putString("BLOCKROOMSTEXT", roomCountText);
                    roomCountEditor.apply();
                    String roomPrice = hostCalenderFragment.calendarListModels.get(index).getRoomPrice().toString();
                    SharedPreferences.Editor roomPriceStringEditor = hostCalenderFragment.prefs.getPreferences().edit();
                    roomPriceStringEditor.putString("roomprice", roomPrice);
                    roomPriceStringEditor.apply();
                    // listroompricea gets the same text as roomprice, because concatenating a
                    // non-null price with "" gives its toString.
                    String listRoomPriceText = "" + hostCalenderFragment.calendarListModels.get(index).getRoomPrice();
                    SharedPreferences.Editor listRoomPriceEditor = hostCalenderFragment.prefs.getPreferences().edit();
                    listRoomPriceEditor.putString("listroompricea", listRoomPriceText);
                    listRoomPriceEditor.apply();
                    // roomCountLimit needs the count to be a plain integer string. "3" becomes 3,
                    // while "3.0" throws NumberFormatException, which the outer catch handles, so
                    // the status, image and dates are not updated.
                    hostCalenderFragment.roomCountLimit = Integer.parseInt(hostCalenderFragment.calendarListModels.get(index).getRoomCount());
                    // Any nonzero result from remainingSteps shows the unlisted text; zero shows
                    // listed.
                    if (HostCalenderFragment.remainingSteps(hostCalenderFragment.calendarListModels.get(index).getRemainingSteps()) != 0) {
                        hostCalenderFragment.unlistStatusText.setText(hostCalenderFragment.getResources().getString(R.string.unlisted));
                    } else {
                        hostCalenderFragment.unlistStatusText.setText(hostCalenderFragment.getResources().getString(R.string.listed));
                    }
                    // Only the first thumbnail is loaded, and an empty thumbnail array throws,
                    // which skips the date setup through the outer catch. Glide is given the
                    // application context, so the request is tied to the app's lifetime rather
                    // than to this fragment's.
                    RequestBuilder<Drawable> requestBuilder = Glide.with(FacebookSdk.getApplicationContext()).load(hostCalenderFragment.calendarListModels.get(index).getRoomThumbImages()[0]);
                    requestBuilder.into(new CalendarRoomImageTarget(hostCalenderFragment, hostCalenderFragment.listImage));
                    System.out.println("Nightly incoming check one one " + hostCalenderFragment.calendarListModels.get(index).getNightlyPrice().toString());
                    String nightlyPrice = hostCalenderFragment.calendarListModels.get(index).getNightlyPrice().toString();
                    SharedPreferences.Editor nightlyPriceEditor = hostCalenderFragment.prefs.getPreferences().edit();
                    nightlyPriceEditor.putString("nightly_price", nightlyPrice);
                    nightlyPriceEditor.apply();
                    // Arrays.toString stores the blocked dates as bracketed, comma-separated text:
                    // two entries a and b become "[a, b]".
                    String blockedDatesText = Arrays.toString(hostCalenderFragment.calendarListModels.get(index).getBlockedDates());
                    SharedPreferences.Editor blockedDatesEditor = hostCalenderFragment.prefs.getPreferences().edit();
                    blockedDatesEditor.putString("BLOCKROOMS", blockedDatesText);
                    blockedDatesEditor.apply();
                    // The reserved date strings are copied into a fresh array held by the
                    // fragment.
                    hostCalenderFragment.reservedDateStrings = new String[hostCalenderFragment.calendarListModels.get(index).getReservedDates().length];
                    for (int j = 0; j < hostCalenderFragment.calendarListModels.get(index).getReservedDates().length; j++) {
                        hostCalenderFragment.reservedDateStrings[j] = hostCalenderFragment.calendarListModels.get(index).getReservedDates()[j];
                    }
                    // Reserved and blocked dates share this day-month-year pattern with dashes,
                    // and Locale.ENGLISH fixes the locale used for parsing.
                    DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    hostCalenderFragment.reservedDates = new ArrayList<>();
                    // A string that doesn't parse stops this loop; dates parsed before it stay in
                    // reservedDates and the rest are dropped.
                    try {
                        for (int j = 0; j < hostCalenderFragment.reservedDateStrings.length; j++) {
                            System.out.println("reserved_dates" + dateFormat.parse(hostCalenderFragment.reservedDateStrings[j]));
                            hostCalenderFragment.reservedDates.add(dateFormat.parse(hostCalenderFragment.reservedDateStrings[j]));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    hostCalenderFragment.blockedDateStrings = new String[hostCalenderFragment.calendarListModels.get(index).getBlockedDates().length];
                    for (int j = 0; j < hostCalenderFragment.calendarListModels.get(index).getBlockedDates().length; j++) {
                        hostCalenderFragment.blockedDateStrings[j] = hostCalenderFragment.calendarListModels.get(index).getBlockedDates()[j];
                    }
                    hostCalenderFragment.blockedDates = new ArrayList<>();
                    System.out.println("blocked_dates_check " + hostCalenderFragment.calendarListModels.get(index).getBlockedDates().length);
                    if (hostCalenderFragment.calendarListModels.get(index).getBlockedDates().length > 0) {
                        System.out.println("blocked_dates_checkingin " + hostCalenderFragment.calendarListModels.get(index).getBlockedDates()[0] + " checking in " + hostCalenderFragment.blockedDateStrings[0]);
                    }
                    try {
                        // As with reserved dates, parsing starts at index i (0 here), and the
                        // first failure ends the loop while keeping the dates already parsed.
                        while (true) {
                            String[] dateStrings = hostCalenderFragment.blockedDateStrings;
                            if (i >= dateStrings.length) {
                                break;
                            }
                            hostCalenderFragment.blockedDates.add(dateFormat.parse(dateStrings[i]));
                            i++;
                        }
                    } catch (ParseException e2) {
                        e2.printStackTrace();
                    }
                    // The picker covers today through maxDate in multiple-selection mode and marks
                    // the parsed reserved and blocked dates. Returning here means only the first
                    // matching room is applied.
                    HostCalendarPickerView.FluentInitializer initializer = hostCalenderFragment.calendarView.init(new Date(), hostCalenderFragment.maxDate.getTime());
                    initializer.inMode(HostCalendarPickerView.SelectionMode.MULTIPLE);
                    initializer.withReservedDates(hostCalenderFragment.reservedDates);
                    initializer.withBlockedDates(hostCalenderFragment.blockedDates);
                    return;
                }
            }
            return;
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    public CalendarDismissListener(HostCalenderFragment fragment) {
        this.fragment = fragment;
    }
}
