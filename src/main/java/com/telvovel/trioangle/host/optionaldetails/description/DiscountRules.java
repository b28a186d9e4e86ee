package com.telvovel.trioangle.host.optionaldetails.description;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.model.list.optional.LengthOfStay;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Reads and writes the discount rule lists of a listing (JSON lists of {id, room_id, type, period,
 * period_text, discount}) under their preference keys: "LengthOfStay", "LastMinCount",
 * "Earlybirddiscount". The same keys are filled by RoomDetailActivity and the sub-room list.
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

    public static void save(LocalSharedPreferences preferences, Gson gson, String key, ArrayList<LengthOfStay> rules) {
        preferences.getPreferences().edit().putString(key, gson.toJson(rules)).apply();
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
