/*
 * Clears the host's in-progress listing draft stored in shared preferences, then opens the
 * accommodation-type screen so a new listing can be started. The click handler reads the
 * preferences helper from the owning HostListingFragment. That helper is created in the fragment's
 * onViewCreated, which is also where this listener is attached to the floating add button. Each
 * draft key gets a fresh value, so screens that read these keys later start without values left
 * from an earlier listing.
 */
package com.telvovel.trioangle.host.tabs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.facebook.FacebookSdk;
import com.telvovel.trioangle.host.multiplerooms.Accomodation_types;

public class AddListingClickListener implements View.OnClickListener {

	/**
	 * Fragment that supplies the preferences helper and starts the next activity; it is final, so
	 * each listener stays tied to the fragment it was built with.
	 */
	public final HostListingFragment fragment;

	@Override
	public void onClick(View view) {
		// Availability and discount settings are reset first. The two discount keys get the text
		// of an empty JSON array, "[]", rather than an empty string.
		fragment.preferences.savePreferenceString("availability_rules", "");
		fragment.preferences.savePreferenceString("minimum_stay", "");
		fragment.preferences.savePreferenceString("maximum_stay", "");
		fragment.preferences.savePreferenceString("availability_rules_options", "");
		fragment.preferences.savePreferenceString("LastMinCount", "[]");
		fragment.preferences.savePreferenceString("Earlybirddiscount", "[]");
		fragment.preferences.savePreferenceString("LengthOfStay", "");
		fragment.preferences.savePreferenceString("GET_LastPage", "");

		// This key holds a boolean, unlike the string keys around it, so it is reset with
		// savePreferenceBoolean to keep its stored type; a getBoolean on a key holding a string
		// would throw ClassCastException.
		fragment.preferences.savePreferenceBoolean("is_sub_room_beds_already_given", false);

		fragment.preferences.savePreferenceString("spacemsg", "");
		fragment.preferences.savePreferenceString("guestmsg", "");
		fragment.preferences.savePreferenceString("guestinteractionmsg", "");
		fragment.preferences.savePreferenceString("overviewmsg", "");
		fragment.preferences.savePreferenceString("gettingarroundmsg", "");
		fragment.preferences.savePreferenceString("otherthings", "");
		fragment.preferences.savePreferenceString("housemsg", "");

		// Image keys are set to null, while the image count is stored as the text "0", so readers
		// of the count get a number string rather than null.
		fragment.preferences.savePreferenceString("listroomimages", null);
		fragment.preferences.savePreferenceString("listroomimage", null);
		fragment.preferences.savePreferenceString("listroomimageid", null);
		fragment.preferences.savePreferenceString("listroomimagecount", String.valueOf(0));

		fragment.preferences.savePreferenceString("listroomprice", null);
		fragment.preferences.savePreferenceString("listroomtitle", null);
		fragment.preferences.savePreferenceString("listroomsummary", null);
		fragment.preferences.savePreferenceString("listroomaddress", null);
		fragment.preferences.savePreferenceString("listroomhouserules", null);
		fragment.preferences.savePreferenceString("listroombooktype", null);
		fragment.preferences.savePreferenceString("selectedroomid", null);
		fragment.preferences.savePreferenceString("selectedroomprice", null);
		fragment.preferences.savePreferenceString("listlocationlat", null);
		fragment.preferences.savePreferenceString("listlocationlong", null);
		fragment.preferences.savePreferenceString("listroompolicytype", null);

		fragment.preferences.savePreferenceString("listbed", null);
		fragment.preferences.savePreferenceString("listbedrooms", null);
		fragment.preferences.savePreferenceString("listbathrooms", null);
		fragment.preferences.savePreferenceString("listguest", null);
		fragment.preferences.savePreferenceString("listpropertytype", null);
		fragment.preferences.savePreferenceString("listpropertytypeName", null);
		fragment.preferences.savePreferenceString("listroomtype", null);
		fragment.preferences.savePreferenceString("listamenities", null);
		fragment.preferences.savePreferenceString("listisenable", null);
		fragment.preferences.savePreferenceString("listroomimagecount", String.valueOf(0));

		fragment.preferences.savePreferenceString("listweekly_price", null);
		fragment.preferences.savePreferenceString("listmonthly_price", null);
		fragment.preferences.savePreferenceString("listcleaning_fee", null);
		fragment.preferences.savePreferenceString("listadditional_guests", null);
		fragment.preferences.savePreferenceString("listguest_after", null);
		fragment.preferences.savePreferenceString("listsecurity_deposit", null);
		fragment.preferences.savePreferenceString("listweekend_pricing", null);

		// isroomlist is the only int key here and is reset to 0 with savePreferenceInt to keep its
		// type.
		fragment.preferences.savePreferenceInt("isroomlist", 0);

		// Location keys (coordinates, city, country and the address parts) are cleared as well.
		fragment.preferences.savePreferenceString("lat", null);
		fragment.preferences.savePreferenceString("logt", null);
		fragment.preferences.savePreferenceString("city", null);
		fragment.preferences.savePreferenceString("contryname", null);
		fragment.preferences.savePreferenceString("streetline", null);
		fragment.preferences.savePreferenceString("state", null);
		fragment.preferences.savePreferenceString("building", null);
		fragment.preferences.savePreferenceString("zip", null);

		fragment.preferences.savePreferenceString("availability_rules", "");
		fragment.preferences.savePreferenceString("minimum_stay", "");
		fragment.preferences.savePreferenceString("maximum_stay", "");
		fragment.preferences.savePreferenceString("availability_rules_options", "");
		fragment.preferences.savePreferenceString("LastMinCount", "[]");
		fragment.preferences.savePreferenceString("Earlybirddiscount", "[]");

		// LengthOfStay is written again through a raw editor. apply updates the in-memory
		// preferences at once and writes to disk in the background, so the next activity already
		// reads the new value.
		SharedPreferences.Editor editor = fragment.preferences.getPreferences().edit();
		editor.putString("LengthOfStay", "");
		editor.apply();

		// The intent is built with the application context from FacebookSdk but launched through
		// the fragment, so the fragment must still be attached to an activity when the button is
		// tapped.
		Intent i = new Intent(FacebookSdk.getApplicationContext(), Accomodation_types.class);
		fragment.startActivity(i);
	}

	/**
	 * Built in HostListingFragment.onViewCreated with that fragment itself.
	 */
	public AddListingClickListener(HostListingFragment fragment) {
		this.fragment = fragment;
	}
}
