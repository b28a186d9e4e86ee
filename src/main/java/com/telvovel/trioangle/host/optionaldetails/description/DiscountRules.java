package com.telvovel.trioangle.host.optionaldetails.description;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.host.LYS_OptionalDetails;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.list.optional.LengthOfStay;
import com.telvovel.trioangle.util.RequestCallback;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Reads and writes the discount rule lists of a listing (JSON lists of {id, room_id, type, period,
 * period_text, discount}) under their preference keys: "LengthOfStay", "LastMinCount",
 * "Earlybirddiscount". The same keys are filled by RoomDetailActivity and the sub-room list. A
 * changed list goes to the server whole (updatePriceRules, type length_of_stay / last_min /
 * early_bird) and is stored as the server kept it, with its ids.
 */
public final class DiscountRules {

    public static final String LENGTH_OF_STAY = "LengthOfStay";
    public static final String LAST_MIN = "LastMinCount";
    public static final String EARLY_BIRD = "Earlybirddiscount";

    private DiscountRules() {
    }

    /**
     * An absent, empty or unreadable value gives an empty list.
     */
    public static ArrayList<LengthOfStay> load(LocalSharedPreferences preferences, Gson gson, String key) {
        String json = preferences.getPreferences().getString(key, null);
        ArrayList<LengthOfStay> rules = new ArrayList<>();
        if (json == null || json.equals("") || json.equals("null")) {
            return rules;
        }
        try {
            LengthOfStay[] items = gson.fromJson(json, LengthOfStay[].class);
            if (items != null) {
                for (LengthOfStay item : Arrays.asList(items)) {
                    if (item != null) {
                        rules.add(item);
                    }
                }
            }
        } catch (JsonParseException e) {
            // unreadable value: no rules
        }
        return rules;
    }

    /**
     * Sends the whole list of the key's rules for the listing or sub-room being edited; the
     * listener gets the answer.
     */
    public static void send(ApiService apiService, LocalSharedPreferences preferences, Gson gson, String key,
                            ArrayList<LengthOfStay> rules, ServiceListener listener) {
        String type = key.equals(LENGTH_OF_STAY) ? "length_of_stay" : key.equals(LAST_MIN) ? "last_min" : "early_bird";
        apiService.updatePriceRules(preferences.getPreferences().getString("access_token", null),
                preferences.getPreferences().getString("selectedroomid", null),
                LYS_OptionalDetails.subRoomId(preferences), type, gson.toJson(rules)).enqueue(new RequestCallback(listener));
    }

    /**
     * Stores the rules the server kept (its answer to send) under key and puts them in rules.
     */
    public static void saved(LocalSharedPreferences preferences, Gson gson, String key, JsonResponse jsonResp,
                             ArrayList<LengthOfStay> rules) {
        String kept = JsonParser.parseString(jsonResp.getStrResponse()).getAsJsonObject().get("rules").toString();
        preferences.getPreferences().edit().putString(key, kept).apply();
        rules.clear();
        rules.addAll(load(preferences, gson, key));
    }

    /**
     * True when a rule for the same period is already in the list.
     */
    public static boolean hasPeriod(ArrayList<LengthOfStay> rules, String period) {
        for (LengthOfStay rule : rules) {
            if (period.equals(rule.getPeriod())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a new rule of the given type for the selected room.
     */
    public static LengthOfStay newRule(LocalSharedPreferences preferences, String type, String period, String periodText, String discount) {
        LengthOfStay rule = new LengthOfStay();
        rule.setId("");
        rule.setRoomId(preferences.getPreferences().getString("selectedroomid", ""));
        rule.setType(type);
        rule.setPeriod(period);
        rule.setPeriodText(periodText);
        rule.setDiscount(discount);
        return rule;
    }

    /**
     * Discount percent 1 to 99; returns -1 for anything else.
     */
    public static int parseDiscount(String text) {
        try {
            int value = Integer.parseInt(text.trim());
            return value > 0 && value < 100 ? value : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
