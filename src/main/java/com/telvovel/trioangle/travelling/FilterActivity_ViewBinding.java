/*
 * Wires the filter screen's views to FilterActivity and gives each one its click behaviour. Every
 * handler reads and writes the activity's fields and holds no state of its own. The constructor
 * looks up each required view in the source root, stores most of them on the target, and keeps a
 * reference to every clickable view so unbind can later detach the listeners. The counters,
 * checkboxes and rating icon change only in-memory state on the activity, while the two bottom
 * sheets, reset and save also read or write the preferences behind localSharedPreferences. Those
 * preferences hold comma-separated id strings and counts stored as strings. Save turns the
 * on-screen choices into stored filter keys and then returns to HomeActivity.
 */
package com.telvovel.trioangle.travelling;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jatra.users.R;
import com.telvovel.trioangle.adapter.host.FilterAmentiesAdapter;
import com.telvovel.trioangle.helper.RangeSeekBar;
import com.telvovel.trioangle.model.filter.AmenitiesData;

import java.util.ArrayList;

/**
 * Holds the bound activity and one reference per clickable view. The constructor must run once on
 * an inflated layout, and unbind may then run only once.
 */
public class FilterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses the null value to refuse a second
   * call.
   */
  public FilterActivity target;

  /**
   * Each viewX field keeps the clicked view itself, apart from any typed field on the activity.
   * That lets unbind remove the listener even from views the activity never stores, such as the
   * rating icon, the two sheet triggers, reset, save and the row containers.
   */
  public View viewFilterClose;

  public View viewBedPlus;

  public View viewBedMinus;

  public View viewRoomPlus;

  public View viewRoomMinus;

  public View viewBathPlus;

  public View viewBathMinus;

  public View viewWifi;

  public View viewPool;

  public View viewRoofTop;

  public View viewRoadSideVilla;

  public View viewTheSmall;

  public View viewShowAllAmenities;

  public View viewShowAllPropertyType;

  public View viewFilterReset;

  public View viewRbRating;

  public View viewWifiCheck;

  public View viewPoolCheck;

  public View viewKitchenCheck;

  public View viewRoofCheck;

  public View viewRoundCheck;

  public View viewKitchen;

  public View viewSmallCheck;

  public View viewRootypeLayout;

  public View viewFilterSave;

  /**
   * @param target Target view for binding.
   * @param source Root view where the binds should be looked up.
   */
  public FilterActivity_ViewBinding(FilterActivity target, View source) {
    // The anonymous listeners below capture the constructor parameter target rather than this
    // field, so they do not depend on the field's later value.
    this.target = target;

    View view;
    // findRequiredView fails with this description in its message if the id is absent from the
    // layout, and castView fails if the view is not of the named class. Every id bound here must
    // therefore exist in the inflated layout with a matching type.
    view = Utils.findRequiredView(source, R.id.filter_close, "field 'filter_close' and method 'filterClose'");
    target.filter_close = Utils.castView(view, R.id.filter_close, "field 'filter_close'", ImageView.class);
    viewFilterClose = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous tap's re-enable
    // post has run, so one quick double tap runs a handler once. Here the close icon just goes
    // back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.bedplus, "field 'bedplus' and method 'bedPlus'");
    target.bedplus = Utils.castView(view, R.id.bedplus, "field 'bedplus'", ImageView.class);
    viewBedPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every counter, checkbox and row handler clears isReset. After a reset, any later edit
        // therefore makes save take the normal path instead of wiping every stored filter key.
        target.isReset=false;
        // Plus handlers put no upper bound on the count. enablebuttons runs after each change so
        // it sees the new value.
        target.bedCount++;
        target.enablebuttons();
      }
    });
    view = Utils.findRequiredView(source, R.id.bedminus, "field 'bedminus' and method 'onBedMinus'");
    target.bedminus = Utils.castView(view, R.id.bedminus, "field 'bedminus'", ImageView.class);
    viewBedMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isReset=false;
        // The guard keeps the count at zero or above: from 1 a tap gives 0, and from 0 the count
        // stays 0. enablebuttons still runs in both cases.
        if (target.bedCount >= 1) {
          target.bedCount = target.bedCount - 1;
        }
        target.enablebuttons();
      }
    });
    view = Utils.findRequiredView(source, R.id.roomplus, "field 'roomplus' and method 'roomPlus'");
    target.roomplus = Utils.castView(view, R.id.roomplus, "field 'roomplus'", ImageView.class);
    viewRoomPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isReset=false;
        target.roomCount++;
        target.enablebuttons();
      }
    });
    view = Utils.findRequiredView(source, R.id.roomminus, "field 'roomminus' and method 'roomMinus'");
    target.roomminus = Utils.castView(view, R.id.roomminus, "field 'roomminus'", ImageView.class);
    viewRoomMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isReset=false;
        // Same floor as the bed count: roomCount never drops below 0.
        if (target.roomCount >= 1) {
          target.roomCount = target.roomCount - 1;
        }
        target.enablebuttons();
      }
    });
    view = Utils.findRequiredView(source, R.id.bathplus, "field 'bathplus' and method 'bathPlus'");
    target.bathplus = Utils.castView(view, R.id.bathplus, "field 'bathplus'", ImageView.class);
    viewBathPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isReset=false;
        target.bathCount++;
        target.enablebuttons();
      }
    });
    view = Utils.findRequiredView(source, R.id.bathminus, "field 'bathminus' and method 'bathMinus'");
    target.bathminus = Utils.castView(view, R.id.bathminus, "field 'bathminus'", ImageView.class);
    viewBathMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isReset=false;
        // Same floor again: a tap at bathCount 0 leaves it at 0.
        if (target.bathCount >= 1) {
          target.bathCount = target.bathCount - 1;
        }
        target.enablebuttons();
      }
    });
    // The bed, bath and room labels are looked up and type-checked, which fails on a missing id,
    // but they are kept only in locals. Only the three count text views go onto the activity.
    view = Utils.findRequiredView(source, R.id.bedtext, "field 'bedtext'");
    TextView bedtext = Utils.castView(view, R.id.bedtext, "field 'bedtext'", TextView.class);
    target.tv_bedCount = Utils.castView(Utils.findRequiredView(source, R.id.bed_count, "field 'tv_bedCount'"), R.id.bed_count, "field 'tv_bedCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bathtext, "field 'bathtext'");
    TextView bathtext = Utils.castView(view, R.id.bathtext, "field 'bathtext'", TextView.class);
    target.tv_bathCount = Utils.castView(Utils.findRequiredView(source, R.id.bath_count, "field 'tv_bathCount'"), R.id.bath_count, "field 'tv_bathCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.roomtext, "field 'roomtext'");
    TextView roomtext = Utils.castView(view, R.id.roomtext, "field 'roomtext'", TextView.class);
    target.tv_roomCount = Utils.castView(Utils.findRequiredView(source, R.id.room_count, "field 'tv_roomCount'"), R.id.room_count, "field 'tv_roomCount'", TextView.class);
    // min_amount and max_amount hold the price range text that the reset handler rebuilds around
    // the currency symbol.
    target.min_amount = Utils.castView(Utils.findRequiredView(source, R.id.min_amount, "field 'min_amount'"), R.id.min_amount, "field 'min_amount'", TextView.class);
    target.max_amount = Utils.castView(Utils.findRequiredView(source, R.id.max_amount, "field 'max_amount'"), R.id.max_amount, "field 'max_amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_rating, "field 'rb_rating' and method 'onRatingClickOne'");
    ImageView rbRating = Utils.castView(view, R.id.rb_rating, "field 'rb_rating'", ImageView.class);
    viewRbRating = view;
    // Toggles a one-star minimum. From rating 0 with isRatingSelected false the bar becomes 1.0,
    // and from 1.0 it becomes 0. Any other rating, such as 3.0, also becomes 1.0 unless
    // isRatingSelected is true, in which case it is cleared to 0. This handler neither sets
    // isRatingSelected nor clears isReset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // ratingbar_filter is bound further down the constructor; that is fine because this line
        // runs only when the icon is tapped, after binding is complete.
        Log.d("xxxFilterActivity", "onRatingClickOne: " + target.isRatingSelected + "  " + target.ratingbar_filter.getRating());
        // A second tap on an already selected one-star rating clears it
        if (target.isRatingSelected || target.ratingbar_filter.getRating() == 1.0F) {
          target.ratingbar_filter.setRating(0.0F);
        } else {
          target.ratingbar_filter.setRating(1.0F);
        }
      }
    });
    // The switch's state is read only by reset and save. Save stores "1" under filterinstantbook
    // when it is on.
    target.instant_switch = Utils.castView(Utils.findRequiredView(source, R.id.instant_switch, "field 'instant_switch'"), R.id.instant_switch, "field 'instant_switch'", SwitchCompat.class);
    // The first three checkboxes (wifi, pool, kitchen) feed updateAmenities. The last three (roof,
    // round, small) feed updatePropertyTypes.
    view = Utils.findRequiredView(source, R.id.checkBox3, "field 'wifi_check' and method 'wifiCheck'");
    target.wifi_check = Utils.castView(view, R.id.checkBox3, "field 'wifi_check'", CheckBox.class);
    viewWifiCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isReset=false;
        // The checkbox has already flipped itself when tapped, so setting it to its own current
        // value leaves it unchanged. updateCheckBox and updateAmenities then act on the new state.
        target.wifi_check.setChecked(target.wifi_check.isChecked());
        target.updateCheckBox(target.wifi_check);
        target.updateAmenities();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBox4, "field 'pool_check' and method 'onPoolCheck'");
    target.pool_check = Utils.castView(view, R.id.checkBox4, "field 'pool_check'", CheckBox.class);
    viewPoolCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isReset=false;
        // As with wifi, the box keeps the state its own tap gave it before the update calls run.
        target.pool_check.setChecked(target.pool_check.isChecked());
        target.updateCheckBox(target.pool_check);
        target.updateAmenities();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBox5, "field 'kitchen_check' and method 'onKitchenCheck'");
    target.kitchen_check = Utils.castView(view, R.id.checkBox5, "field 'kitchen_check'", CheckBox.class);
    viewKitchenCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isReset=false;
        target.kitchen_check.setChecked(target.kitchen_check.isChecked());
        target.updateCheckBox(target.kitchen_check);
        target.updateAmenities();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBox6, "field 'roof_check' and method 'roofCheck'");
    target.roof_check = Utils.castView(view, R.id.checkBox6, "field 'roof_check'", CheckBox.class);
    viewRoofCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isReset=false;
        // Property-type boxes follow the same pattern but refresh the property type selection
        // instead of amenities.
        target.roof_check.setChecked(target.roof_check.isChecked());
        target.updateCheckBox(target.roof_check);
        target.updatePropertyTypes();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBox7, "field 'round_check' and method 'roadCheck'");
    target.round_check = Utils.castView(view, R.id.checkBox7, "field 'round_check'", CheckBox.class);
    viewRoundCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isReset=false;
        target.round_check.setChecked(target.round_check.isChecked());
        target.updateCheckBox(target.round_check);
        target.updatePropertyTypes();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBox8, "field 'small_check' and method 'smallCheck'");
    target.small_check = Utils.castView(view, R.id.checkBox8, "field 'small_check'", CheckBox.class);
    viewSmallCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isReset=false;
        target.small_check.setChecked(target.small_check.isChecked());
        target.updateCheckBox(target.small_check);
        target.updatePropertyTypes();
      }
    });
    view = Utils.findRequiredView(source, R.id.rootypelayout, "field 'rootypelayout' and method 'RoomTypeCount'");
    target.rootypelayout = Utils.castView(view, R.id.rootypelayout, "field 'rootypelayout'", RelativeLayout.class);
    viewRootypeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isReset=false;
        // The row disables itself before opening the room-type chooser, so further taps do nothing
        // until something enables it again.
        target.rootypelayout.setEnabled(false);
        // getString returns null when the key is absent. That null is kept on filterRoomType, but
        // showRoomTypes receives "" instead, so it always gets a string.
        target.filterRoomType = target.localSharedPreferences.getPreferences().getString("filterroomtype", null);
        if (target.filterRoomType != null) {
          target.showRoomTypes(target.filterRoomType);
        } else {
          target.showRoomTypes("");
        }
        System.out.println("searchroomtypes" + target.filterRoomType);
      }
    });
    target.roomtype_count = Utils.castView(Utils.findRequiredView(source, R.id.roomtype_count, "field 'roomtype_count'"), R.id.roomtype_count, "field 'roomtype_count'", TextView.class);
    // The remaining views are only stored on the activity; none gets a listener here.
    target.edt = Utils.castView(Utils.findRequiredView(source, R.id.edt, "field 'edt'"), R.id.edt, "field 'edt'", EditText.class);
    target.amenities1_txt = Utils.castView(Utils.findRequiredView(source, R.id.amenities1_txt, "field 'amenities1_txt'"), R.id.amenities1_txt, "field 'amenities1_txt'", TextView.class);
    target.amenities2_txt = Utils.castView(Utils.findRequiredView(source, R.id.amenities2_txt, "field 'amenities2_txt'"), R.id.amenities2_txt, "field 'amenities2_txt'", TextView.class);
    target.amenities3_txt = Utils.castView(Utils.findRequiredView(source, R.id.amenities3_txt, "field 'amenities3_txt'"), R.id.amenities3_txt, "field 'amenities3_txt'", TextView.class);
    target.propertype1_txt = Utils.castView(Utils.findRequiredView(source, R.id.propertype1_txt, "field 'propertype1_txt'"), R.id.propertype1_txt, "field 'propertype1_txt'", TextView.class);
    target.propertype2_txt = Utils.castView(Utils.findRequiredView(source, R.id.propertype2_txt, "field 'propertype2_txt'"), R.id.propertype2_txt, "field 'propertype2_txt'", TextView.class);
    target.propertype3_txt = Utils.castView(Utils.findRequiredView(source, R.id.propertype3_txt, "field 'propertype3_txt'"), R.id.propertype3_txt, "field 'propertype3_txt'", TextView.class);
    // seekBar is the custom range bar whose selected min and max the reset handler moves to the
    // stored prices.
    target.seekBar = Utils.castView(Utils.findRequiredView(source, R.id.seekBar1, "field 'seekBar'"), R.id.seekBar1, "field 'seekBar'", RangeSeekBar.class);
    target.ratingbar_filter = Utils.castView(Utils.findRequiredView(source, R.id.ratingbar_filter, "field 'ratingbar_filter'"), R.id.ratingbar_filter, "field 'ratingbar_filter'", RatingBar.class);
    // Looked up and type-checked like the text labels, but kept only in a local.
    view = Utils.findRequiredView(source, R.id.LL_ratingbar_filter, "field 'LL_ratingbar_filter'");
    LinearLayout llRatingbarFilter = Utils.castView(view, R.id.LL_ratingbar_filter, "field 'LL_ratingbar_filter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.roadside_villa, "field 'roadSideVilla' and method 'road'");
    target.roadSideVilla = Utils.castView(view, R.id.roadside_villa, "field 'roadSideVilla'", LinearLayout.class);
    viewRoadSideVilla = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isReset=false;
        // A tap on the row container does not toggle the child checkbox by itself, so the handler
        // flips it explicitly. The direct checkbox handlers above, by contrast, only re-apply the
        // state the box already has.
        target.round_check.setChecked(!target.round_check.isChecked());
        target.updateCheckBox(target.round_check);
        target.updatePropertyTypes();
      }
    });
    view = Utils.findRequiredView(source, R.id.the_small, "field 'theSmall' and method 'small'");
    target.theSmall = Utils.castView(view, R.id.the_small, "field 'theSmall'", LinearLayout.class);
    viewTheSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isReset=false;
        target.small_check.setChecked(!target.small_check.isChecked());
        target.updateCheckBox(target.small_check);
        target.updatePropertyTypes();
      }
    });
    target.filterPropertyType = Utils.castView(Utils.findRequiredView(source, R.id.filter_property_type, "field 'filterPropertyType'"), R.id.filter_property_type, "field 'filterPropertyType'", LinearLayout.class);
    // The view is only a trigger for the amenities sheet and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.show_all_amenities, "method 'showAllAmenities'");
    viewShowAllAmenities = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Log.d("xxxFilterActivity", "showAllAmenities: isreset =" + target.isReset);
        // After a reset, clear any previous selection before opening the sheet
        if (target.isReset) {
          // The clearing works on the activity's own AmenitiesData items. filteramenities is then
          // removed, since putString with null removes the key, so the sheet opens with nothing
          // marked.
          for (int i = 0; i < target.amenitiesList.size(); i++) {
            if (target.amenitiesList.get(i).isAmenitiesSelected) {
              target.amenitiesList.get(i).setAmenitiesSelected(false);
            }
          }
          target.localSharedPreferences.getPreferences().edit().putString("filteramenities", null).apply();
        }
        // Opening a sheet counts as an edit. isSheetSaved starts false for each new sheet,
        // whatever a previous sheet left.
        target.isReset = false;
        target.isSheetSaved = false;
        target.getLayoutInflater();
        BottomSheetDialog dialog = new BottomSheetDialog(target, R.style.MaterialDialogSheet);
        dialog.setContentView(R.layout.app_layout_bottom_sheet_filter);
        dialog.setCancelable(true);
        // Both sheets inflate the same layout, so rvRoomType and backArrow on the activity always
        // refer to whichever sheet opened last.
        target.rvRoomType = (RecyclerView) dialog.findViewById(R.id.rv_room_type);
        Button button = (Button) dialog.findViewById(R.id.save_room_type);
        target.backArrow = (RelativeLayout) dialog.findViewById(R.id.back_arrow);
        target.rvRoomType.setLayoutManager(new LinearLayoutManager(target.getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        // list is the activity's own list, not a copy, so marks set here stay on the shared items
        // after the sheet closes.
        ArrayList<AmenitiesData> list = target.amenitiesList;
        String string = target.localSharedPreferences.getPreferences().getString("filteramenities", null);
        if (string != null) {
          // For a stored "3,7", the split gives "3" and "7". Each is compared, ignoring case, with
          // every item's id string, so items 3 and 7 are marked and unknown ids are skipped.
          // Nothing is unmarked here, so items already selected stay selected.
          String[] ids = string.split(",");
          for (int i = 0; i < ids.length; i++) {
            for (int j = 0; j < list.size(); j++) {
              if (ids[i].equalsIgnoreCase(list.get(j).getId().toString())) {
                list.get(j).setAmenitiesSelected(true);
              }
            }
          }
        }
        // The adapter is given that same list, so changes made in the sheet act on the items the
        // activity holds.
        FilterAmentiesAdapter adapter = new FilterAmentiesAdapter(list);
        target.rvRoomType.setAdapter(adapter);
        // The arrow only dismisses, which still fires AmenitiesDismissListener. The Save button
        // goes to AmenitiesSaveClickListener with the same dialog.
        target.backArrow.setOnClickListener(v -> dialog.dismiss());
        button.setOnClickListener(new FilterActivity.AmenitiesSaveClickListener(target, dialog));
        dialog.setOnDismissListener(new FilterActivity.AmenitiesDismissListener(target));
        dialog.show();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_all_property_type, "method 'showAllPropertyType'");
    viewShowAllPropertyType = view;
    // Mirrors the amenities sheet, but works on propertyTypeList and the filterproperty key, with
    // the property-type save and dismiss listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // After a reset, clear any previous selection before opening the sheet
        if (target.isReset) {
          for (int i = 0; i < target.propertyTypeList.size(); i++) {
            if (target.propertyTypeList.get(i).isAmenitiesSelected) {
              target.propertyTypeList.get(i).setAmenitiesSelected(false);
            }
          }
          target.localSharedPreferences.getPreferences().edit().putString("filterproperty", null).apply();
        }
        target.isReset = false;
        target.isSheetSaved = false;
        target.getLayoutInflater();
        BottomSheetDialog dialog = new BottomSheetDialog(target, R.style.MaterialDialogSheet);
        dialog.setContentView(R.layout.app_layout_bottom_sheet_filter);
        dialog.setCancelable(true);
        target.rvRoomType = (RecyclerView) dialog.findViewById(R.id.rv_room_type);
        target.backArrow = (RelativeLayout) dialog.findViewById(R.id.back_arrow);
        Button button = (Button) dialog.findViewById(R.id.save_room_type);
        target.rvRoomType.setLayoutManager(new LinearLayoutManager(target.getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        ArrayList<AmenitiesData> list = target.propertyTypeList;
        String string = target.localSharedPreferences.getPreferences().getString("filterproperty", null);
        if (string != null) {
          // Same matching as for amenities: each stored id marks every list item whose id equals
          // it, ignoring case.
          String[] ids = string.split(",");
          for (int i = 0; i < ids.length; i++) {
            for (int j = 0; j < list.size(); j++) {
              if (ids[i].equalsIgnoreCase(list.get(j).getId().toString())) {
                list.get(j).setAmenitiesSelected(true);
              }
            }
          }
        }
        FilterAmentiesAdapter adapter = new FilterAmentiesAdapter(list);
        target.rvRoomType.setAdapter(adapter);
        target.backArrow.setOnClickListener(v -> dialog.dismiss());
        button.setOnClickListener(new FilterActivity.PropertyTypeSaveClickListener(target, dialog));
        dialog.setOnDismissListener(new FilterActivity.PropertyTypeDismissListener(target));
        dialog.show();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_reset, "method 'filterReset'");
    viewFilterReset = view;
    // Returns the screen to an unfiltered state and sets isReset, but writes only FilterRating to
    // preferences. The other stored keys are removed later, by save, if isReset is still true
    // then.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectedAmenities.clear();
        target.filterAmenities = null;
        target.selectedPropertyTypes.clear();
        target.filterProperty = null;
        SharedPreferences.Editor editor = target.localSharedPreferences.getPreferences().edit();
        // The rating is stored as 0 and then read back into the bar, so the bar shows 0
        // afterwards.
        editor.putFloat("FilterRating", 0.0F);
        editor.apply();
        target.ratingbar_filter.setRating(target.localSharedPreferences.getPreferences().getFloat("FilterRating", 0.0F));
        // filterAmenities was set to null just above, so this copy-back is skipped and
        // selectedAmenities stays empty. The same holds for filterProperty below.
        if (target.filterAmenities != null) {
          String[] ids = target.filterAmenities.split(",");
          for (int i = 0; i < ids.length; i++) {
            if (!target.selectedAmenities.contains(ids[i])) {
              target.selectedAmenities.add(ids[i]);
            }
          }
        }
        if (target.filterProperty != null) {
          String[] ids = target.filterProperty.split(",");
          for (int i = 0; i < ids.length; i++) {
            if (!target.selectedPropertyTypes.contains(ids[i])) {
              target.selectedPropertyTypes.add(ids[i]);
            }
          }
        }
        target.filterRoomType = null;
        target.bedCounts = null;
        target.bedRooms = null;
        target.bathRooms = null;
        // The price labels fall back to the values stored under filterminprice and filtermaxprice.
        // The check prices are nulled.
        target.filterMinPrice = target.localSharedPreferences.getPreferences().getString("filterminprice", null);
        target.filterMaxPrice = target.localSharedPreferences.getPreferences().getString("filtermaxprice", null);
        target.minPriceCheck = null;
        target.maxPriceCheck = null;
        // The switch is only ever turned off here, never on.
        if (target.instant_switch.isChecked()) {
          target.instant_switch.setChecked(false);
        }
        // With both selection lists empty, each contains check is false, so all six boxes end
        // unchecked. amenityIds and propertyTypeIds must each hold at least three entries or the
        // indexing throws.
        target.wifi_check.setChecked(target.selectedAmenities != null && target.selectedAmenities.contains(target.amenityIds[0]));
        target.pool_check.setChecked(target.selectedAmenities != null && target.selectedAmenities.contains(target.amenityIds[1]));
        target.kitchen_check.setChecked(target.selectedAmenities != null && target.selectedAmenities.contains(target.amenityIds[2]));
        target.roof_check.setChecked(target.selectedPropertyTypes != null && target.selectedPropertyTypes.contains(target.propertyTypeIds[0]));
        target.round_check.setChecked(target.selectedPropertyTypes != null && target.selectedPropertyTypes.contains(target.propertyTypeIds[1]));
        target.small_check.setChecked(target.selectedPropertyTypes != null && target.selectedPropertyTypes.contains(target.propertyTypeIds[2]));
        String[] roomTypes;
        // filterRoomType is null here, so the label shows the select string. Had it been "2,5",
        // the label would show 2.
        if (target.filterRoomType != null && (roomTypes = target.filterRoomType.split(",")).length > 0) {
          target.roomtype_count.setText(String.valueOf(roomTypes.length));
        } else {
          target.roomtype_count.setText(target.getResources().getString(R.string.select));
        }
        // updateCheckBox runs for each box only after its checked state has been set, so it sees
        // the unchecked state.
        target.updateCheckBox(target.wifi_check);
        target.updateCheckBox(target.pool_check);
        target.updateCheckBox(target.kitchen_check);
        target.updateCheckBox(target.roof_check);
        target.updateCheckBox(target.round_check);
        target.updateCheckBox(target.small_check);
        // bedCounts, bedRooms and bathRooms were all just nulled, so each count ends at 0.
        // enablebuttons runs after each assignment.
        if (target.bedCounts != null) {
          target.bedCount = Integer.parseInt(target.bedCounts);
        } else {
          target.bedCount = 0;
        }
        target.enablebuttons();
        if (target.bedRooms != null) {
          target.roomCount = Integer.parseInt(target.bedRooms);
        } else {
          target.roomCount = 0;
        }
        target.enablebuttons();
        if (target.bathRooms != null) {
          target.bathCount = Integer.valueOf(target.bathRooms);
        } else {
          target.bathCount = 0;
        }
        target.enablebuttons();
        // A layout_direction resource equal to "1" puts the sign before the currency symbol
        // instead of after it.
        boolean rtl = target.getResources().getString(R.string.layout_direction).equals("1");
        // minPriceCheck was nulled above, so the else branch runs and the labels use the stored
        // default prices.
        if (target.minPriceCheck != null) {
          if (rtl) {
            target.min_amount.setText("-" + target.currencySymbol + target.minPriceCheck);
          } else {
            target.min_amount.setText(target.currencySymbol + target.minPriceCheck + " - ");
          }
          target.seekBar.setSelectedMinValue(Integer.valueOf(target.minPriceCheck));
          target.seekBar.setSelectedMaxValue(Integer.valueOf(target.maxPriceCheck));
        } else {
          if (target.getResources().getString(R.string.layout_direction).equals("1")) {
            // With symbol S and price 100, this gives " - S100" in the right-to-left case and
            // "S100 - " otherwise.
            target.min_amount.setText(" - " + target.currencySymbol + target.filterMinPrice);
          } else {
            target.min_amount.setText(target.currencySymbol + target.filterMinPrice + " - ");
          }
          // The bar moves only when both prices are non-empty digit strings, so Integer.valueOf
          // cannot throw. "100" and "5000" move it, while "12.5", an empty value or a null leaves
          // it where it is.
          if (!TextUtils.isEmpty(target.filterMinPrice) && TextUtils.isDigitsOnly(target.filterMinPrice)
              && !TextUtils.isEmpty(target.filterMaxPrice) && TextUtils.isDigitsOnly(target.filterMaxPrice)) {
            target.seekBar.setSelectedMinValue(Integer.valueOf(target.filterMinPrice));
            target.seekBar.setSelectedMaxValue(Integer.valueOf(target.filterMaxPrice));
          }
        }
        // The max label carries a "+" on the symbol side for right-to-left layouts, and after the
        // number otherwise.
        if (target.maxPriceCheck != null) {
          if (target.getResources().getString(R.string.layout_direction).equals("1")) {
            target.max_amount.setText("+" + target.currencySymbol + target.maxPriceCheck.toString());
          } else {
            target.max_amount.setText(target.currencySymbol + target.maxPriceCheck.toString() + "+");
          }
        } else if (target.getResources().getString(R.string.layout_direction).equals("1")) {
          target.max_amount.setText("+" + target.currencySymbol + target.filterMaxPrice);
        } else {
          target.max_amount.setText(target.currencySymbol + target.filterMaxPrice + "+");
        }
        // Set last, once the whole screen has been reset. The next edit clears it again.
        target.isReset = true;
      }
    });
    view = Utils.findRequiredView(source, R.id.filtersave, "method 'filterSave'");
    viewFilterSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // rating stays 0 unless the normal path finds a non-zero bar value.
        float rating = 0.0F;
        SharedPreferences.Editor editor;
        if (target.isReset) {
          // A reset filter drops every stored filter value
          target.localSharedPreferences.getPreferences().edit().putString("filterinstantbook", null).apply();
          target.localSharedPreferences.getPreferences().edit().putString("filteramenities", null).apply();
          target.localSharedPreferences.getPreferences().edit().putString("filterproperty", null).apply();
          target.localSharedPreferences.getPreferences().edit().putString("filterroomtype", null).apply();
          target.localSharedPreferences.getPreferences().edit().putString("bedcounts", null).apply();
          target.localSharedPreferences.getPreferences().edit().putString("bedrooms", null).apply();
          target.localSharedPreferences.getPreferences().edit().putString("bathrooms", null).apply();
          target.localSharedPreferences.getPreferences().edit().putString("filterminpricecheck", null).apply();
          target.localSharedPreferences.getPreferences().edit().putString("filtermaxpricecheck", null).apply();
          target.localSharedPreferences.getPreferences().edit().putString("checkisfilterapplied", null).apply();
          // The default prices are re-read into the activity but not written back.
          target.filterMinPrice = target.localSharedPreferences.getPreferences().getString("filterminprice", null);
          target.filterMaxPrice = target.localSharedPreferences.getPreferences().getString("filtermaxprice", null);
          Log.d("xxxFilterActivity", "saveFilterData: ratingbar_filter.getRating() ===== " + target.ratingbar_filter.getRating());
          SharedPreferences.Editor ratingEditor;
          // Both branches store the bar's current value: 0 when it is cleared, otherwise for
          // example 3.0. The rating icon handler does not clear isReset, so a rating chosen after
          // a reset is still kept here.
          if (target.ratingbar_filter.getRating() == 0.0F && target.ratingbar_filter.getRating() == 0.0) {
            ratingEditor = target.localSharedPreferences.getPreferences().edit();
            ratingEditor.putFloat("FilterRating", 0.0F);
          } else {
            float currentRating = target.ratingbar_filter.getRating();
            ratingEditor = target.localSharedPreferences.getPreferences().edit();
            ratingEditor.putFloat("FilterRating", currentRating);
          }
          ratingEditor.apply();
          // filterinstantbook is written again after the wipe: "1" when the switch is on,
          // otherwise removed.
          if (target.instant_switch.isChecked()) {
            editor = target.localSharedPreferences.getPreferences().edit().putString("filterinstantbook", Integer.toString(1));
          } else {
            editor = target.localSharedPreferences.getPreferences().edit().putString("filterinstantbook", null);
          }
          editor.apply();
        } else {
          // Amenities are stored only when the string is non-empty; otherwise the existing
          // filteramenities value is left alone. Property and room type keys are not written on
          // this path, so they keep what the sheets and the chooser stored.
          if (target.filterAmenities != null && !TextUtils.isEmpty(target.filterAmenities)) {
            target.localSharedPreferences.getPreferences().edit().putString("filteramenities", target.filterAmenities).apply();
          }
          // A bar at 0 leaves rating at 0; any other value, such as 2.0, is stored.
          if (!(target.ratingbar_filter.getRating() == 0.0F && target.ratingbar_filter.getRating() == 0.0F)) {
            rating = target.ratingbar_filter.getRating();
          }
          SharedPreferences.Editor ratingEditor = target.localSharedPreferences.getPreferences().edit();
          ratingEditor.putFloat("FilterRating", rating);
          ratingEditor.apply();
          if (target.instant_switch.isChecked()) {
            target.localSharedPreferences.getPreferences().edit().putString("filterinstantbook", Integer.toString(1)).apply();
          } else {
            target.localSharedPreferences.getPreferences().edit().putString("filterinstantbook", null).apply();
          }
          // A count of 0 removes its key, so only non-zero counts are stored. For example,
          // bathCount 2 stores "2".
          if (target.bathCount == 0) {
            target.localSharedPreferences.getPreferences().edit().putString("bathrooms", null).apply();
          } else {
            target.localSharedPreferences.getPreferences().edit().putString("bathrooms", String.valueOf(target.bathCount)).apply();
          }
          if (target.roomCount == 0) {
            target.localSharedPreferences.getPreferences().edit().putString("bedrooms", null).apply();
          } else {
            target.localSharedPreferences.getPreferences().edit().putString("bedrooms", Integer.toString(target.roomCount)).apply();
          }
          if (target.bedCount == 0) {
            target.localSharedPreferences.getPreferences().edit().putString("bedcounts", null).apply();
          } else {
            target.localSharedPreferences.getPreferences().edit().putString("bedcounts", Integer.toString(target.bedCount)).apply();
          }
          // minPrice and maxPrice fall back to the check values when unset, and both may still be
          // null afterwards.
          if (target.minPrice == null) {
            target.minPrice = target.minPriceCheck;
          }
          if (target.maxPrice == null) {
            target.maxPrice = target.maxPriceCheck;
          }
          // The price range is only stored when it differs from the default range
          if (target.minPrice == null || target.minPrice.equals(target.filterMinPrice)) {
            if (target.maxPrice == null || target.maxPrice.equals(target.filterMaxPrice)) {
              target.localSharedPreferences.getPreferences().edit().putString("filterminpricecheck", null).apply();
              target.localSharedPreferences.getPreferences().edit().putString("filtermaxpricecheck", null).apply();
            } else {
              target.localSharedPreferences.getPreferences().edit().putString("filterminpricecheck", target.minPrice).apply();
              target.localSharedPreferences.getPreferences().edit().putString("filtermaxpricecheck", target.maxPrice).apply();
            }
          } else {
            target.localSharedPreferences.getPreferences().edit().putString("filterminpricecheck", target.minPrice).apply();
            target.localSharedPreferences.getPreferences().edit().putString("filtermaxpricecheck", target.maxPrice).apply();
          }
          // checkisfilterapplied is written only when at least one filter key is present and
          // checkavailablescreen is stored. Otherwise it keeps its previous value.
          if ((target.localSharedPreferences.getPreferences().getString("filterinstantbook", null) != null
              || target.localSharedPreferences.getPreferences().getString("filteramenities", null) != null
              || target.localSharedPreferences.getPreferences().getString("filterproperty", null) != null
              || target.localSharedPreferences.getPreferences().getString("filterroomtype", null) != null
              || target.localSharedPreferences.getPreferences().getString("bedcounts", null) != null
              || target.localSharedPreferences.getPreferences().getString("bedrooms", null) != null
              || target.localSharedPreferences.getPreferences().getString("bathrooms", null) != null
              || target.localSharedPreferences.getPreferences().getString("filterminpricecheck", null) != null
              || target.localSharedPreferences.getPreferences().getString("filtermaxpricecheck", null) != null)
              && target.localSharedPreferences.getPreferences().getString("checkavailablescreen", null) != null) {
            String applied;
            // An "explore" screen value, in any letter case, records "yes"; any other value
            // records "showAll".
            if (target.localSharedPreferences.getPreferences().getString("checkavailablescreen", null).equalsIgnoreCase("explore")) {
              editor = target.localSharedPreferences.getPreferences().edit();
              applied = "yes";
            } else {
              editor = target.localSharedPreferences.getPreferences().edit();
              applied = "showAll";
            }
            editor.putString("checkisfilterapplied", applied);
            editor.apply();
          }
        }
        // These prints show the stored state after either path, just before leaving the screen.
        System.out.println("Check Filter Applied " + target.localSharedPreferences.getPreferences().getString("checkisfilterapplied", null));
        System.out.println("HomeType " + target.localSharedPreferences.getPreferences().getString("explorehometype", null));
        System.out.println("FilterAmentiees " + target.localSharedPreferences.getPreferences().getString("filteramenities", null));
        // HomeActivity starts with a slide animation. finishAffinity then finishes this activity
        // and the ones below it in the task with the same affinity, so back does not return here.
        target.startActivity(new Intent(target.getApplicationContext(), HomeActivity.class),
            ActivityOptions.makeCustomAnimation(target.getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out).toBundle());
        target.finishAffinity();
      }
    });
    view = Utils.findRequiredView(source, R.id.roof_top, "method 'roof'");
    viewRoofTop = view;
    // The roof-top row flips its checkbox explicitly, like the other row containers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isReset=false;
        target.roof_check.setChecked(!target.roof_check.isChecked());
        target.updateCheckBox(target.roof_check);
        target.updatePropertyTypes();
      }
    });
    view = Utils.findRequiredView(source, R.id.wifi, "method 'wifi'");
    viewWifi = view;
    // The wifi, pool and kitchen rows flip their checkboxes and refresh amenities. The order in
    // which listeners are registered does not matter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isReset=false;
        target.wifi_check.setChecked(!target.wifi_check.isChecked());
        target.updateCheckBox(target.wifi_check);
        target.updateAmenities();
      }
    });
    view = Utils.findRequiredView(source, R.id.pool, "method 'onPool'");
    viewPool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isReset=false;
        target.pool_check.setChecked(!target.pool_check.isChecked());
        target.updateCheckBox(target.pool_check);
        target.updateAmenities();
      }
    });
    view = Utils.findRequiredView(source, R.id.kitchen, "method 'onKitchen'");
    viewKitchen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isReset=false;
        target.kitchen_check.setChecked(!target.kitchen_check.isChecked());
        target.updateCheckBox(target.kitchen_check);
        target.updateAmenities();
      }
    });
  }

  @Override
  public void unbind() {
    FilterActivity target = this.target;
    // The first call nulls the field, so a second call throws. The target is copied to a local
    // first so its fields can still be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields this class assigned are nulled; lists, counts and flags on the activity
    // are left as they are.
    target.filter_close = null;
    target.bedplus = null;
    target.bedminus = null;
    target.roomplus = null;
    target.roomminus = null;
    target.bathplus = null;
    target.bathminus = null;
    target.tv_bedCount = null;
    target.tv_bathCount = null;
    target.tv_roomCount = null;
    target.min_amount = null;
    target.max_amount = null;
    target.instant_switch = null;
    target.wifi_check = null;
    target.pool_check = null;
    target.kitchen_check = null;
    target.roof_check = null;
    target.round_check = null;
    target.small_check = null;
    target.rootypelayout = null;
    target.roomtype_count = null;
    target.edt = null;
    target.amenities1_txt = null;
    target.amenities2_txt = null;
    target.amenities3_txt = null;
    target.propertype1_txt = null;
    target.propertype2_txt = null;
    target.propertype3_txt = null;
    target.seekBar = null;
    target.ratingbar_filter = null;
    target.roadSideVilla = null;
    target.theSmall = null;
    target.filterPropertyType = null;

    // Each listener is removed and its view reference dropped. These fields are not null-checked,
    // so unbind relies on the constructor having finished.
    viewFilterClose.setOnClickListener(null);
    viewFilterClose = null;
    viewBedPlus.setOnClickListener(null);
    viewBedPlus = null;
    viewBedMinus.setOnClickListener(null);
    viewBedMinus = null;
    viewRoomPlus.setOnClickListener(null);
    viewRoomPlus = null;
    viewRoomMinus.setOnClickListener(null);
    viewRoomMinus = null;
    viewBathPlus.setOnClickListener(null);
    viewBathPlus = null;
    viewBathMinus.setOnClickListener(null);
    viewBathMinus = null;
    viewRbRating.setOnClickListener(null);
    viewRbRating = null;
    viewWifiCheck.setOnClickListener(null);
    viewWifiCheck = null;
    viewPoolCheck.setOnClickListener(null);
    viewPoolCheck = null;
    viewKitchenCheck.setOnClickListener(null);
    viewKitchenCheck = null;
    viewRoofCheck.setOnClickListener(null);
    viewRoofCheck = null;
    viewRoundCheck.setOnClickListener(null);
    viewRoundCheck = null;
    viewSmallCheck.setOnClickListener(null);
    viewSmallCheck = null;
    viewRootypeLayout.setOnClickListener(null);
    viewRootypeLayout = null;
    viewRoadSideVilla.setOnClickListener(null);
    viewRoadSideVilla = null;
    viewTheSmall.setOnClickListener(null);
    viewTheSmall = null;
    viewShowAllAmenities.setOnClickListener(null);
    viewShowAllAmenities = null;
    viewShowAllPropertyType.setOnClickListener(null);
    viewShowAllPropertyType = null;
    viewFilterReset.setOnClickListener(null);
    viewFilterReset = null;
    viewFilterSave.setOnClickListener(null);
    viewFilterSave = null;
    viewRoofTop.setOnClickListener(null);
    viewRoofTop = null;
    viewWifi.setOnClickListener(null);
    viewWifi = null;
    viewPool.setOnClickListener(null);
    viewPool = null;
    viewKitchen.setOnClickListener(null);
    viewKitchen = null;
  }
}
