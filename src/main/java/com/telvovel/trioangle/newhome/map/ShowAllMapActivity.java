package com.telvovel.trioangle.newhome.map;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.telvovel.trioangle.model.explore.ExploreDataModel;
import com.telvovel.trioangle.newhome.models.Detail;
import com.telvovel.trioangle.travelling.MapActivity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The map for a "show all" section: the section's items arrive as Details in the "BUNDLE" extra
 * under "showAllMap" and are shown like the explore map. The list is kept in the default
 * preferences under "showAllMap" for MainActivity's lastPage "ShowAll".
 */
public class ShowAllMapActivity extends MapActivity {

    public ArrayList<Detail> details = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public ArrayList<ExploreDataModel> readModels(Intent intent) {
        details = new ArrayList<>();
        Bundle bundle = intent.getBundleExtra("BUNDLE");
        Serializable extra = bundle != null ? bundle.getSerializable("showAllMap") : null;
        if (extra instanceof ArrayList) {
            for (Object item : (ArrayList<Object>) extra) {
                if (item instanceof Detail) details.add((Detail) item);
            }
        }
        // Each Detail is copied into an ExploreDataModel the way the explore map button does.
        ArrayList<ExploreDataModel> list = new ArrayList<>();
        for (Detail detail : details) {
            if ("load".equals(detail.getLoadType())) continue;
            ExploreDataModel model = new ExploreDataModel("");
            model.setRoomId(String.valueOf(detail.getId()));
            model.setType(detail.getType());
            model.setRoomName(detail.getName());
            model.setCurrencySymbol(detail.getCurrencySymbol());
            model.setCurrencyCode(detail.getCurrencyCode());
            model.setCountryName(detail.getCountryName());
            model.setCityName(detail.getCityName());
            model.setIsWishlist(detail.getIsWishlist());
            model.setLongitude(detail.getLongitude());
            model.setLatitude(detail.getLatitude());
            model.setInstantBook(detail.getInstantBook());
            model.setReviewsCount(String.valueOf(detail.getReviewsCount()));
            model.setRatingValue(detail.getRating());
            model.setRoomPrice(String.valueOf(detail.getPrice()));
            model.setRoomThumbImage(detail.getPhotoName());
            model.setRoomType(detail.getType());
            list.add(model);
        }
        return list;
    }

    @Override
    public void keepList() {
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                .putString("showAllMap", new Gson().toJson(details)).apply();
    }
}
