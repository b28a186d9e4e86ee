/*
 * Loads the saved explore filter from preferences, shows it on the controls, and writes each
 * changed choice back. onCreate turns the stored comma-separated id strings into selectedAmenities
 * and selectedPropertyTypes. It then fills the counters, rating, price bar and room-type row. Next
 * it builds the amenity and property lists from their stored JSON and asks the server for fresh
 * lists (REQ_FILTER_LISTS). bindQuickChoices ties the six quick boxes to list items and must run
 * again whenever a list or a selection changes. The nested listeners keep the show-all sheets and
 * the selection lists in step through isSheetSaved.
 */
package com.telvovel.trioangle.travelling;

import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.adapter.host.FilterAmentiesAdapter;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent;
import com.telvovel.trioangle.helper.RangeSeekBar;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.filter.AmenitiesData;
import com.telvovel.trioangle.util.RequestCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.prefs.CommonUtils;
import app.travel.listeners.FilterSheetDismissAltListener;
import app.travel.listeners.FilterSheetDismissListener;

/**
 * Explore filter screen: room types, price range, instant book, beds/bedrooms/bathrooms, rating,
 * amenities and property types. The selections live in shared preferences (the keys the explore
 * request reads: filterinstantbook, filteramenities, filterproperty, filterroomtype, bedcounts,
 * bedrooms, bathrooms, filterminpricecheck, filtermaxpricecheck, FilterRating); the view handlers
 * are in FilterActivity_ViewBinding, whose save button returns to HomeActivity.
 */
public class FilterActivity extends BaseActivity implements ServiceListener {

    /** Request code of the room/property list request that brings the amenity list. */
    public static final int REQ_FILTER_LISTS = 170;

    public ImageView filter_close;
    public ImageView bedplus;
    public ImageView bedminus;
    public ImageView roomplus;
    public ImageView roomminus;
    public ImageView bathplus;
    public ImageView bathminus;
    public TextView tv_bedCount;
    public TextView tv_bathCount;
    public TextView tv_roomCount;
    public TextView min_amount;
    public TextView max_amount;
    public TextView roomtype_count;
    public TextView amenities1_txt;
    public TextView amenities2_txt;
    public TextView amenities3_txt;
    public TextView propertype1_txt;
    public TextView propertype2_txt;
    public TextView propertype3_txt;
    public SwitchCompat instant_switch;
    public CheckBox wifi_check;
    public CheckBox pool_check;
    public CheckBox kitchen_check;
    public CheckBox roof_check;
    public CheckBox round_check;
    public CheckBox small_check;
    public RelativeLayout rootypelayout;
    public RelativeLayout backArrow;
    public EditText edt;
    public RangeSeekBar seekBar;
    public RatingBar ratingbar_filter;
    public LinearLayout roadSideVilla;
    public LinearLayout theSmall;
    public LinearLayout filterPropertyType;
    public RecyclerView rvRoomType;

    /**
     * Counter values parsed from the stored strings; 0 when nothing is stored.
     */
    public int bedCount;
    public int roomCount;
    public int bathCount;
    /**
     * Every change handler in this class sets it to false.
     */
    public boolean isReset;
    /**
     * Set true by the sheet save listeners. The dismiss listeners roll back sheet ticks only while
     * it is false.
     */
    public boolean isSheetSaved;
    /**
     * True only when the rating is exactly one star.
     */
    public boolean isRatingSelected;

    public String filterRoomType;
    public String filterAmenities;
    public String filterProperty;
    public String bedCounts;
    public String bedRooms;
    public String bathRooms;
    /**
     * Bounds of the price bar, from filterminprice and filtermaxprice. The ...Check pair below is
     * the saved choice within those bounds.
     */
    public String filterMinPrice;
    public String filterMaxPrice;
    public String minPriceCheck;
    public String maxPriceCheck;
    /**
     * Last values dragged on the bar; null until the bar moves.
     */
    public String minPrice;
    public String maxPrice;
    /**
     * Stored symbol with any HTML entities decoded; empty when none is stored.
     */
    public String currencySymbol = "";

    /**
     * Selected ids. The stored filteramenities and filterproperty strings are rebuilt from these
     * lists by joinIds.
     */
    public List<String> selectedAmenities = new ArrayList<>();
    public List<String> selectedPropertyTypes = new ArrayList<>();
    /**
     * List items whose isAmenitiesSelected flags drive the show-all sheets.
     */
    public ArrayList<AmenitiesData> amenitiesList = new ArrayList<>();
    public ArrayList<AmenitiesData> propertyTypeList = new ArrayList<>();
    /** Ids behind the three quick amenity boxes (wifi, pool, kitchen). */
    public String[] amenityIds = {"", "", ""};
    /** Ids behind the three quick property-type boxes (roof top, roadside villa, the small). */
    public String[] propertyTypeIds = {"", "", ""};

    public LocalSharedPreferences localSharedPreferences;
    public ApiService apiService;
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        // Binds to the decor view, so the views used below are set before onCreate touches them.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        localSharedPreferences = new LocalSharedPreferences(this);
        apiService = ((DaggerAppComponent.AppComponentImpl) AppController.getAppComponent()).apiServiceProvider.get();

        String symbol = localSharedPreferences.getPreferences().getString("currencysymbol", null);
        if (symbol != null) {
            currencySymbol = Html.fromHtml(symbol).toString();
        }

        filterAmenities = localSharedPreferences.getPreferences().getString("filteramenities", null);
        filterProperty = localSharedPreferences.getPreferences().getString("filterproperty", null);
        filterRoomType = localSharedPreferences.getPreferences().getString("filterroomtype", null);
        bedCounts = localSharedPreferences.getPreferences().getString("bedcounts", null);
        bedRooms = localSharedPreferences.getPreferences().getString("bedrooms", null);
        bathRooms = localSharedPreferences.getPreferences().getString("bathrooms", null);
        filterMinPrice = localSharedPreferences.getPreferences().getString("filterminprice", null);
        filterMaxPrice = localSharedPreferences.getPreferences().getString("filtermaxprice", null);
        minPriceCheck = localSharedPreferences.getPreferences().getString("filterminpricecheck", null);
        maxPriceCheck = localSharedPreferences.getPreferences().getString("filtermaxpricecheck", null);

        // Built before the lists are parsed, because parseItems ticks items from these lists.
        addIds(selectedAmenities, filterAmenities);
        addIds(selectedPropertyTypes, filterProperty);

        // Stored counts may be decimals; "2.0" gives 2.
        bedCount = parseCount(bedCounts);
        roomCount = parseCount(bedRooms);
        bathCount = parseCount(bathRooms);
        enablebuttons();

        // On whenever the key exists, whatever its stored value.
        instant_switch.setChecked(localSharedPreferences.getPreferences().getString("filterinstantbook", null) != null);
        instant_switch.setOnCheckedChangeListener((buttonView, isChecked) -> isReset = false);

        ratingbar_filter.setRating(localSharedPreferences.getPreferences().getFloat("FilterRating", 0));
        // Set from the stored rating first, then kept in step by the listener below.
        isRatingSelected = ratingbar_filter.getRating() == 1.0F;
        ratingbar_filter.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            isReset = false;
            isRatingSelected = rating == 1.0F;
        });

        showRoomTypeCount();
        // Needs filterMinPrice and the related fields read above.
        initPriceBar();

        // Property types come from the room/property lists HomeActivity stored; the amenity list
        // is requested below.
        propertyTypeList = parseItems(localSharedPreferences.getPreferences().getString("propertytype", null), selectedPropertyTypes);
        // Shows the last stored lists at once, before the server answers.
        amenitiesList = parseItems(localSharedPreferences.getPreferences().getString("filteramenitieslist", null), selectedAmenities);
        bindQuickChoices();
        // edt may be absent from the layout, hence the null check.
        if (edt != null) {
            edt.clearFocus();
        }

        // The answer comes back to onSuccess under REQ_FILTER_LISTS.
        apiService.roomproperty(localSharedPreferences.getPreferences().getString("access_token", null),
                localSharedPreferences.getPreferences().getString("languageCode", null))
                .enqueue(new RequestCallback(REQ_FILTER_LISTS, this));
    }

    @Override
    public void onDestroy() {
        // Unbinding clears ButterKnife's hold on the views; the field is nulled so it is never
        // unbound twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
    }

    @Override
    public void onSuccess(JsonResponse jsonResp, String data) {
        // Answers to other requests, or unsuccessful ones, change nothing.
        if (jsonResp.getRequestCode() != REQ_FILTER_LISTS || !jsonResp.isSuccess()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(jsonResp.getStrResponse());
            JSONArray amenities = json.optJSONArray("amenities");
            if (amenities != null) {
                // Each list is stored so the next opening starts from it. It is re-parsed against
                // the current selection, so existing ticks carry over.
                localSharedPreferences.getPreferences().edit().putString("filteramenitieslist", amenities.toString()).apply();
                amenitiesList = parseItems(amenities.toString(), selectedAmenities);
            }
            JSONArray properties = json.optJSONArray("property_type");
            if (properties != null) {
                localSharedPreferences.getPreferences().edit().putString("propertytype", properties.toString()).apply();
                propertyTypeList = parseItems(properties.toString(), selectedPropertyTypes);
            }
            JSONArray roomTypes = json.optJSONArray("room_type");
            if (roomTypes != null) {
                // Room types are only stored here; showRoomTypes reads them when its sheet opens.
                localSharedPreferences.getPreferences().edit().putString("roomtype", roomTypes.toString()).apply();
            }
            // The quick boxes may now map to different items, so their ids, labels and ticks are
            // redone.
            bindQuickChoices();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(JsonResponse jsonResp, String data) {
        // The lists already shown (from the last stored copy) stay as they are.
    }

    /** Shows the three counters and greys out a minus button whose count is already 0. */
    public void enablebuttons() {
        tv_bedCount.setText(String.valueOf(bedCount));
        tv_roomCount.setText(String.valueOf(roomCount));
        tv_bathCount.setText(String.valueOf(bathCount));
        setMinusState(bedminus, bedCount);
        setMinusState(roomminus, roomCount);
        setMinusState(bathminus, bathCount);
    }

    /**
     * At 0 the minus button is disabled and faded to 0.4 alpha; above 0 it is enabled at full
     * alpha.
     */
    private void setMinusState(ImageView minus, int count) {
        minus.setEnabled(count > 0);
        minus.setAlpha(count > 0 ? 1.0F : 0.4F);
    }

    /** Tints a quick-choice box: app orange when ticked, grey otherwise. */
    public void updateCheckBox(CheckBox checkBox) {
        int color = ContextCompat.getColor(this, checkBox.isChecked() ? R.color.jatra_app_orange : R.color.gray_scale);
        CompoundButtonCompat.setButtonTintList(checkBox, ColorStateList.valueOf(color));
    }

    /** Takes the three amenity boxes into the selection and stores it. */
    public void updateAmenities() {
        syncQuickBox(wifi_check, amenityIds[0], selectedAmenities, amenitiesList);
        syncQuickBox(pool_check, amenityIds[1], selectedAmenities, amenitiesList);
        syncQuickBox(kitchen_check, amenityIds[2], selectedAmenities, amenitiesList);
        filterAmenities = joinIds(selectedAmenities);
        localSharedPreferences.getPreferences().edit().putString("filteramenities", filterAmenities).apply();
    }

    /** Takes the three property-type boxes into the selection and stores it. */
    public void updatePropertyTypes() {
        syncQuickBox(roof_check, propertyTypeIds[0], selectedPropertyTypes, propertyTypeList);
        syncQuickBox(round_check, propertyTypeIds[1], selectedPropertyTypes, propertyTypeList);
        syncQuickBox(small_check, propertyTypeIds[2], selectedPropertyTypes, propertyTypeList);
        filterProperty = joinIds(selectedPropertyTypes);
        localSharedPreferences.getPreferences().edit().putString("filterproperty", filterProperty).apply();
    }

    /**
     * Makes one box's tick govern its id in both the id list and the sheet items. An empty id,
     * meaning no list item was picked for the box, leaves everything untouched. An id already
     * selected is not added twice.
     */
    private void syncQuickBox(CheckBox box, String id, List<String> selected, List<AmenitiesData> items) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (box.isChecked()) {
            if (!selected.contains(id)) selected.add(id);
        } else {
            selected.remove(id);
        }
        for (AmenitiesData item : items) {
            if (id.equalsIgnoreCase(item.getId())) item.setAmenitiesSelected(box.isChecked());
        }
    }

    /**
     * Opens the room-type sheet with the types whose ids are in the comma-separated selected
     * string ticked. Saving stores the ticked ids under "filterroomtype".
     */
    public void showRoomTypes(String selected) {
        // Parsed with no selection, then ticked from the given string, so the sheet reflects the
        // caller's ids rather than the items' stored flags.
        final ArrayList<AmenitiesData> roomTypes = parseItems(localSharedPreferences.getPreferences().getString("roomtype", null), null);
        List<String> ids = new ArrayList<>();
        addIds(ids, selected);
        for (AmenitiesData item : roomTypes) {
            item.setAmenitiesSelected(ids.contains(item.getId()));
        }
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.MaterialDialogSheet);
        dialog.setContentView(R.layout.app_layout_bottom_sheet_filter);
        dialog.setCancelable(true);
        rvRoomType = (RecyclerView) dialog.findViewById(R.id.rv_room_type);
        backArrow = (RelativeLayout) dialog.findViewById(R.id.back_arrow);
        Button save = (Button) dialog.findViewById(R.id.save_room_type);
        rvRoomType.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        rvRoomType.setAdapter(new FilterAmentiesAdapter(roomTypes));
        // The back arrow closes the sheet without storing.
        backArrow.setOnClickListener(new FilterSheetDismissListener(this, dialog));
        save.setOnClickListener(v -> {
            isReset = false;
            List<String> chosen = new ArrayList<>();
            for (AmenitiesData item : roomTypes) {
                // Only items ticked in the sheet at save time are kept; unticked ones drop out of
                // the stored string.
                if (item.isAmenitiesSelected) chosen.add(item.getId());
            }
            filterRoomType = joinIds(chosen);
            localSharedPreferences.getPreferences().edit().putString("filterroomtype", filterRoomType).apply();
            showRoomTypeCount();
            new FilterSheetDismissAltListener(FilterActivity.this, dialog).onClick(v);
        });
        // Back key or a tap outside also gives the row back its clicks.
        dialog.setOnDismissListener(d -> rootypelayout.setEnabled(true));
        dialog.show();
    }

    /** Room-type row: the number of chosen types, or "Select". */
    public void showRoomTypeCount() {
        String[] roomTypes;
        // Example: "3,5" shows 2. "," splits into an empty array and shows "Select", the same as
        // null or empty.
        if (filterRoomType != null && !filterRoomType.isEmpty() && (roomTypes = filterRoomType.split(",")).length > 0) {
            roomtype_count.setText(String.valueOf(roomTypes.length));
        } else {
            roomtype_count.setText(getResources().getString(R.string.select));
        }
    }

    /** Sets the price bar to the explore result's range and the saved choice inside it. */
    public void initPriceBar() {
        // Both bounds default to 0. The top is raised to at least the bottom, so 10 and 5 give a
        // range of 10..10.
        int low = parseCount(filterMinPrice);
        int high = parseCount(filterMaxPrice);
        seekBar.setRangeValues(low, Math.max(low, high));
        // The saved choice is used only when both parts are digit-only. Otherwise the labels show
        // the full range and the bar keeps its default selection.
        if (minPriceCheck != null && maxPriceCheck != null && TextUtils.isDigitsOnly(minPriceCheck) && TextUtils.isDigitsOnly(maxPriceCheck)) {
            seekBar.setSelectedMinValue(Integer.valueOf(minPriceCheck));
            seekBar.setSelectedMaxValue(Integer.valueOf(maxPriceCheck));
            showPriceLabels(minPriceCheck, maxPriceCheck);
        } else {
            showPriceLabels(filterMinPrice, filterMaxPrice);
        }
        // Dragging only updates minPrice and maxPrice and the labels; nothing is stored here.
        seekBar.setOnRangeSeekBarChangeListener((bar, minValue, maxValue) -> {
            isReset = false;
            minPrice = String.valueOf(minValue);
            maxPrice = String.valueOf(maxValue);
            showPriceLabels(minPrice, maxPrice);
        });
    }

    public void showPriceLabels(String low, String high) {
        // A null bound shows as an empty amount.
        String lowText = low == null ? "" : low;
        String highText = high == null ? "" : high;
        // When the layout_direction string reads "1", the dash and plus go on the other side of
        // the amounts.
        if (CommonUtils.equalsResourceIgnoreCase(this, R.string.layout_direction, "1")) {
            min_amount.setText(" - " + currencySymbol + lowText);
            max_amount.setText("+" + currencySymbol + highText);
        } else {
            min_amount.setText(currencySymbol + lowText + " - ");
            max_amount.setText(currencySymbol + highText + "+");
        }
    }

    /**
     * Picks the ids behind the six quick boxes from the lists (by name, else by position), labels
     * the boxes with the list names and ticks the ones already selected.
     */
    public void bindQuickChoices() {
        // Each row of words belongs to one quick box, in the same order as the labels and the id
        // slots.
        String[][] amenityWords = {{"wifi", "wi-fi", "internet"}, {"pool"}, {"kitchen"}};
        String[][] propertyWords = {{"roof"}, {"villa", "road"}, {"small"}};
        TextView[] amenityLabels = {amenities1_txt, amenities2_txt, amenities3_txt};
        TextView[] propertyLabels = {propertype1_txt, propertype2_txt, propertype3_txt};
        pickQuickIds(amenitiesList, amenityWords, amenityIds, amenityLabels);
        pickQuickIds(propertyTypeList, propertyWords, propertyTypeIds, propertyLabels);
        // A box whose slot id is still "" stays unticked, because addIds never puts an empty id in
        // a selection.
        wifi_check.setChecked(selectedAmenities.contains(amenityIds[0]));
        pool_check.setChecked(selectedAmenities.contains(amenityIds[1]));
        kitchen_check.setChecked(selectedAmenities.contains(amenityIds[2]));
        roof_check.setChecked(selectedPropertyTypes.contains(propertyTypeIds[0]));
        round_check.setChecked(selectedPropertyTypes.contains(propertyTypeIds[1]));
        small_check.setChecked(selectedPropertyTypes.contains(propertyTypeIds[2]));
        updateCheckBox(wifi_check);
        updateCheckBox(pool_check);
        updateCheckBox(kitchen_check);
        updateCheckBox(roof_check);
        updateCheckBox(round_check);
        updateCheckBox(small_check);
    }

    /**
     * For each slot, it first takes the first unused item, in list order, whose lower-cased name
     * contains one of that slot's words. Failing that, it takes the first unused item, and each
     * item fills at most one slot. Example: names Kitchen, Pool, TV give wifi→Kitchen (no name
     * match, first unused), pool→Pool, kitchen→TV (Kitchen is taken). With fewer items than slots,
     * the later slots keep their previous id and label.
     */
    private void pickQuickIds(List<AmenitiesData> items, String[][] words, String[] ids, TextView[] labels) {
        List<AmenitiesData> used = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            AmenitiesData found = null;
            for (AmenitiesData item : items) {
                String name = item.getName() == null ? "" : item.getName().toLowerCase(Locale.ROOT);
                for (String word : words[i]) {
                    if (name.contains(word) && !used.contains(item)) {
                        found = item;
                        break;
                    }
                }
                if (found != null) break;
            }
            if (found == null) {
                for (AmenitiesData item : items) {
                    if (!used.contains(item)) {
                        found = item;
                        break;
                    }
                }
            }
            if (found != null) {
                used.add(found);
                ids[i] = found.getId();
                labels[i].setText(found.getName());
            }
        }
    }

    /** Reads a JSON array of {id, name} objects; ids in selected come back ticked. */
    public static ArrayList<AmenitiesData> parseItems(String json, List<String> selected) {
        ArrayList<AmenitiesData> items = new ArrayList<>();
        if (json == null || json.isEmpty()) {
            return items;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                String id = object.optString("id");
                items.add(new AmenitiesData(id, object.optString("name"), selected != null && selected.contains(id)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * Empty pieces and duplicates are skipped, and existing entries are kept. Example: "4,,9,4"
     * added to an empty list gives [4, 9].
     */
    public static void addIds(List<String> target, String commaSeparated) {
        if (commaSeparated == null || commaSeparated.isEmpty()) {
            return;
        }
        for (String id : commaSeparated.split(",")) {
            if (!id.isEmpty() && !target.contains(id)) target.add(id);
        }
    }

    /** "4,9" for ids 4 and 9; null for none, which removes the stored key. */
    public static String joinIds(List<String> ids) {
        return ids == null || ids.isEmpty() ? null : TextUtils.join(",", ids);
    }

    /**
     * Truncates toward zero ("2.7" gives 2); null, empty or non-numeric text gives 0.
     */
    private static int parseCount(String value) {
        if (value == null || value.isEmpty()) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Show-all amenities: on save, the ticked items become the amenity selection. */
    public static class AmenitiesSaveClickListener implements View.OnClickListener {
        public final FilterActivity activity;
        public final BottomSheetDialog dialog;

        public AmenitiesSaveClickListener(FilterActivity activity, BottomSheetDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            FilterActivity a = activity;
            // The selection is rebuilt from scratch, so ticks removed in the sheet drop out too.
            a.selectedAmenities.clear();
            for (AmenitiesData item : a.amenitiesList) {
                if (item.isAmenitiesSelected) a.selectedAmenities.add(item.getId());
            }
            a.filterAmenities = joinIds(a.selectedAmenities);
            a.localSharedPreferences.getPreferences().edit().putString("filteramenities", a.filterAmenities).apply();
            // Set before the dismiss below, so the dismiss listener keeps the saved ticks instead
            // of rolling them back.
            a.isSheetSaved = true;
            // Re-ticks the quick boxes to match the new selection.
            a.bindQuickChoices();
            dialog.dismiss();
        }
    }

    /** Show-all property types: on save, the ticked items become the property-type selection. */
    public static class PropertyTypeSaveClickListener implements View.OnClickListener {
        public final FilterActivity activity;
        public final BottomSheetDialog dialog;

        public PropertyTypeSaveClickListener(FilterActivity activity, BottomSheetDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            FilterActivity a = activity;
            // Same rebuild as the amenities save, over the property-type list and selection.
            a.selectedPropertyTypes.clear();
            for (AmenitiesData item : a.propertyTypeList) {
                if (item.isAmenitiesSelected) a.selectedPropertyTypes.add(item.getId());
            }
            a.filterProperty = joinIds(a.selectedPropertyTypes);
            a.localSharedPreferences.getPreferences().edit().putString("filterproperty", a.filterProperty).apply();
            a.isSheetSaved = true;
            a.bindQuickChoices();
            dialog.dismiss();
        }
    }

    /** Closing the amenities sheet without saving drops the ticks made in it. */
    public static class AmenitiesDismissListener implements DialogInterface.OnDismissListener {
        public final FilterActivity activity;

        public AmenitiesDismissListener(FilterActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            // Each item's tick is reset from the saved selection, which undoes anything ticked or
            // unticked in the sheet.
            if (!activity.isSheetSaved) {
                for (AmenitiesData item : activity.amenitiesList) {
                    item.setAmenitiesSelected(activity.selectedAmenities.contains(item.getId()));
                }
            }
        }
    }

    /** Closing the property-type sheet without saving drops the ticks made in it. */
    public static class PropertyTypeDismissListener implements DialogInterface.OnDismissListener {
        public final FilterActivity activity;

        public PropertyTypeDismissListener(FilterActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            // Rolls the property-type items back to the saved selection, as the amenities dismiss
            // listener does.
            if (!activity.isSheetSaved) {
                for (AmenitiesData item : activity.propertyTypeList) {
                    item.setAmenitiesSelected(activity.selectedPropertyTypes.contains(item.getId()));
                }
            }
        }
    }
}
