/*
 * Holds the price breakdown for a sub room booking as Gson reads it from JSON: guest counts,
 * nights, per night price, fees, discounts, tax and the payment total. Each value is stored as the
 * payload sends it. Most are text, the four discount fields are int, and the tax details are a
 * list of TaxPriceModel. Each field has a plain getter and setter, with no arithmetic between
 * them. Nothing here checks that the parts add up to payment_total, which is taken from the
 * payload as is.
 */
package com.telvovel.trioangle.host.multiplerooms.models.previewsubroom;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvovel.trioangle.newhome.models.TaxPriceModel;

import java.util.ArrayList;

public class TotalSubPrice {
    @Expose
    @SerializedName("additional_guest")
    private String additional_guest;
    @Expose
    @SerializedName("adults")
    private String adults;
    @Expose
    @SerializedName("booked_period_type")
    private String bookedPeriodType;
    /**
     * The discount fields are int. A missing or null key leaves Java's default 0, and a JSON value
     * with a fractional part, such as 10.5, makes Gson's int parsing fail.
     */
    @Expose
    @SerializedName("booked_period_discount")
    private int booked_period_discount;
    @Expose
    @SerializedName("booked_period_discount_price")
    private int booked_period_discount_price;
    @Expose
    @SerializedName("childrens")
    private String childrens;
    @Expose
    @SerializedName("cleaning_fee")
    private String cleaning_fee;
    /**
     * The fees, nightly price and total are Strings, so any arithmetic on them needs parsing
     * first. The currency symbol is held apart from the amounts.
     */
    @Expose
    @SerializedName("currency_symbol")
    private String currency_symbol;
    @Expose
    @SerializedName("host_fee")
    private String host_fee;
    @Expose
    @SerializedName("infants")
    private String infants;
    @Expose
    @SerializedName("length_of_stay_discount")
    private int length_of_stay_discount;
    @Expose
    @SerializedName("length_of_stay_discount_price")
    private int length_of_stay_discount_price;
    @Expose
    @SerializedName("nights_count")
    private String nights_count;
    @Expose
    @SerializedName("payment_total")
    private String payment_total;
    @Expose
    @SerializedName("per_night_price")
    private String per_night_price;
    @Expose
    @SerializedName("room_thumb_image")
    private String room_thumb_image;
    @Expose
    @SerializedName("security_fee")
    private String security_fee;
    @Expose
    @SerializedName("service_fee")
    private String service_fee;


    /**
     * This model uses the key number_of_rooms, whereas SelectedSubroom fills its number_of_rooms
     * field from available_rooms_count, so the two models read this count from different keys.
     */
    @Expose
    @SerializedName("number_of_rooms")
    private String number_of_rooms;
    @Expose
    @SerializedName("number_of_guests")
    private String number_of_guests;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("room_name")
    private String room_name;



    @SerializedName("tax_details")
    @Expose
    private ArrayList<TaxPriceModel> taxDetails;
    /**
     * The JSON key tax fills taxPrice as text, alongside taxDetails, which holds the list of
     * individual tax entries.
     */
    @SerializedName("tax")
    @Expose
    private String taxPrice;

    public String getTaxPrice() {
        return taxPrice;
    }

    public void setTaxPrice(String taxPrice) {
        this.taxPrice = taxPrice;
    }

    public int getBooked_period_discount_price() {
        return booked_period_discount_price;
    }

    public void setBooked_period_discount_price(int booked_period_discount_price) {
        this.booked_period_discount_price = booked_period_discount_price;
    }

    public int getLength_of_stay_discount_price() {
        return length_of_stay_discount_price;
    }

    public void setLength_of_stay_discount_price(int length_of_stay_discount_price) {
        this.length_of_stay_discount_price = length_of_stay_discount_price;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public int getLength_of_stay_discount() {
        return length_of_stay_discount;
    }

    public void setLength_of_stay_discount(int length_of_stay_discount) {
        this.length_of_stay_discount = length_of_stay_discount;
    }

    public int getBooked_period_discount() {
        return booked_period_discount;
    }

    public void setBooked_period_discount(int booked_period_discount) {
        this.booked_period_discount = booked_period_discount;
    }

    public String getNumber_of_rooms() {
        return number_of_rooms;
    }

    public void setNumber_of_rooms(String number_of_rooms) {
        this.number_of_rooms = number_of_rooms;
    }

    public String getNumber_of_guests() {
        return number_of_guests;
    }

    public void setNumber_of_guests(String number_of_guests) {
        this.number_of_guests = number_of_guests;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * getTaxDetails returns the list itself and setTaxDetails stores the list it is given without
     * copying, so changes made through either reference show up in this object.
     */
    public ArrayList<TaxPriceModel> getTaxDetails() {
        return taxDetails;
    }

    public void setTaxDetails(ArrayList<TaxPriceModel> taxDetails) {
        this.taxDetails = taxDetails;
    }


    public String getBookedPeriodType() {
        return bookedPeriodType;
    }

    public void setBookedPeriodType(String bookedPeriodType) {
        this.bookedPeriodType = bookedPeriodType;
    }

    public String getAdults() {
        return adults;
    }

    public void setAdults(String adults) {
        this.adults = adults;
    }

    public String getChildrens() {
        return childrens;
    }

    public void setChildrens(String childrens) {
        this.childrens = childrens;
    }

    public String getInfants() {
        return infants;
    }

    public void setInfants(String infants) {
        this.infants = infants;
    }

    public String getAdditional_guest() {
        return additional_guest;
    }

    public void setAdditional_guest(String additional_guest) {
        this.additional_guest = additional_guest;
    }

    public String getCleaning_fee() {
        return cleaning_fee;
    }

    public void setCleaning_fee(String cleaning_fee) {
        this.cleaning_fee = cleaning_fee;
    }

    public String getHost_fee() {
        return host_fee;
    }

    public void setHost_fee(String host_fee) {
        this.host_fee = host_fee;
    }

    public String getSecurity_fee() {
        return security_fee;
    }

    public void setSecurity_fee(String security_fee) {
        this.security_fee = security_fee;
    }

    public String getService_fee() {
        return service_fee;
    }

    public void setService_fee(String service_fee) {
        this.service_fee = service_fee;
    }

    public String getPer_night_price() {
        return per_night_price;
    }

    public void setPer_night_price(String per_night_price) {
        this.per_night_price = per_night_price;
    }

    public String getRoom_thumb_image() {
        return room_thumb_image;
    }

    public void setRoom_thumb_image(String room_thumb_image) {
        this.room_thumb_image = room_thumb_image;
    }

    public String getNights_count() {
        return nights_count;
    }

    public void setNights_count(String nights_count) {
        this.nights_count = nights_count;
    }

    public String getPayment_total() {
        return payment_total;
    }

    public void setPayment_total(String payment_total) {
        this.payment_total = payment_total;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }
}
