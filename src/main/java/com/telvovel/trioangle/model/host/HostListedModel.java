/*
 * Gson fills the inherited ListData fields and the extra keys here for each room, while list code
 * creates bare instances that carry only a type to act as header and loading rows. The three
 * discount lists share LengthOfStay's shape through three empty subclasses, so they differ only in
 * their declared element type. Prices stay as text, and every list getter returns null when its
 * key is absent.
 */
package com.telvovel.trioangle.model.host;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.telvovel.trioangle.model.list.ListData;

import java.util.ArrayList;

/**
 * One room of the host's listings (listing reply, listed/unlisted arrays and the room-details
 * reply): model.list.ListData plus the room's availability and length-of-stay options, its
 * location text, its weekly and monthly prices and its discounts. type is set by the list, not the server: "listed"/"unlisted" headers,
 * "item" rooms and "load" for the loading row.
 */
public class HostListedModel extends ListData {

    private String type;

    @SerializedName("room_location")
    @Expose
    private String roomLocation;

    @SerializedName("availability_rules_options")
    @Expose
    private ArrayList<HostAvailabilityRulesModel> availabilityRulesOptions;

    @SerializedName("length_of_stay_options")
    @Expose
    private ArrayList<HostLosOptionsModel> lengthOfStayOptions;

    @SerializedName("weekly_price")
    @Expose
    private String weeklyPrice;

    @SerializedName("monthly_price")
    @Expose
    private String monthlyPrice;

    @SerializedName("length_of_stay_rules")
    @Expose
    private ArrayList<HostLosRulesModel> lengthOfStayRules;

    @SerializedName("early_bird_rules")
    @Expose
    private ArrayList<HostEarlyBirdRulesModel> earlyBirdRules;

    @SerializedName("last_min_rules")
    @Expose
    private ArrayList<HostLastMinModel> lastMinRules;

    public HostListedModel() {
    }

    /**
     * Used for header and loading rows: the server fields declared here stay null, so code reading
     * a room field has to check that type is "item" first.
     */
    public HostListedModel(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRoomLocation() {
        return roomLocation;
    }

    public void setRoomLocation(String roomLocation) {
        this.roomLocation = roomLocation;
    }

    public ArrayList<HostAvailabilityRulesModel> getAvailabilityRulesOptions() {
        return availabilityRulesOptions;
    }

    public void setAvailabilityRulesOptions(ArrayList<HostAvailabilityRulesModel> availabilityRulesOptions) {
        this.availabilityRulesOptions = availabilityRulesOptions;
    }

    public ArrayList<HostLosOptionsModel> getLengthOfStayOptions() {
        return lengthOfStayOptions;
    }

    public void setLengthOfStayOptions(ArrayList<HostLosOptionsModel> lengthOfStayOptions) {
        this.lengthOfStayOptions = lengthOfStayOptions;
    }

    /**
     * The weekly and monthly prices and the three rule lists have getters but no setters, so only
     * Gson's parsing fills them.
     */
    public String getWeeklyPrice() {
        return weeklyPrice;
    }

    public String getMonthlyPrice() {
        return monthlyPrice;
    }

    public ArrayList<HostLosRulesModel> getLengthOfStayRules() {
        return lengthOfStayRules;
    }

    public ArrayList<HostEarlyBirdRulesModel> getEarlyBirdRules() {
        return earlyBirdRules;
    }

    public ArrayList<HostLastMinModel> getLastMinRules() {
        return lastMinRules;
    }
}
