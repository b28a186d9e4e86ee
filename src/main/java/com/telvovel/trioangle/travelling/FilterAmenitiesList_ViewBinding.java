/*
 * Wires the back and next controls of the amenities filter screen through debounced click
 * listeners. Back just finishes the screen. Next makes the shared selectedAmenities id list match
 * each amenity model's selected flag, joins the ids into filterAmenities, stores that under
 * filteramenities, then finishes. unbind detaches both listeners.
 */
package com.telvovel.trioangle.travelling;

import android.content.SharedPreferences;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jatra.users.R;
import com.telvovel.trioangle.controller.LocalSharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class FilterAmenitiesList_ViewBinding implements Unbinder {
  public FilterAmenitiesList target;

  public View backView;

  public View nextView;

  public FilterAmenitiesList_ViewBinding(final FilterAmenitiesList target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.selct_country_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.selct_country_next, "method 'onNext'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        FilterAmenitiesList list = target;
        // The loop bound comes from amenitiesList but reads amenitiesModels at the same index, so
        // both lists must be the same length and in the same order.
        for (int i = 0; i < list.amenitiesList.size(); i++) {
          String amenitiesId = list.amenitiesModels.get(i).getAmenitiesId();
          String amenities = list.amenitiesModels.get(i).getAmenities();
          if (list.amenitiesModels.get(i).getAmenitiesSelected()) {
            System.out.println("if searchamenities Item=" + list.selectedAmenities);
            List<String> selected = list.selectedAmenities;
            if (selected != null) {
              // The contains check keeps each id only once, even when next is pressed again with
              // the same selection.
              if (!selected.contains(amenitiesId)) {
                selected = list.selectedAmenities;
                selected.add(amenitiesId);
              }
            } else {
              list.selectedAmenities = new ArrayList<>();
              list.selectedAmenities.add(amenitiesId);
            }
            System.out.println("Selected Amenities Selected Item=" + amenitiesId + " NAme  " + amenities);
          } else {
            System.out.println("else searchamenities Item=" + list.selectedAmenities);
            List<String> selected = list.selectedAmenities;
            // Only an id that is already in the list is removed; unselected amenities that were
            // never chosen leave it unchanged.
            if (selected != null && selected.contains(amenitiesId)) {
              list.selectedAmenities.remove(amenitiesId);
            }
          }
          // Join the selected ids into a comma separated string
          list.filterAmenities = null;
          // Each id is appended to the running result, so ids 3 then 7 give "3" and then "3,7"; an
          // empty list leaves filterAmenities null, and null is what gets stored.
          for (String amenity : list.selectedAmenities) {
            if (list.filterAmenities != null) {
              amenity = list.filterAmenities + "," + amenity;
            }
            list.filterAmenities = amenity;
          }
          LocalSharedPreferences preferences = list.localSharedPreferences;
          String filterAmenities = list.filterAmenities;
          // The preference is rewritten on every pass, so the value left after the loop reflects
          // the whole list.
          SharedPreferences.Editor editor = preferences.getPreferences().edit();
          editor.putString("filteramenities", filterAmenities);
          editor.apply();
        }
        list.finish();
      }
    });
  }

  @Override
  public void unbind() {
    FilterAmenitiesList target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
