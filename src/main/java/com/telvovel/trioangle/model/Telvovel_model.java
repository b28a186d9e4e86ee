/*
 * Mutable row object with no Gson annotations; its fields are filled through setters. Each list
 * sets only the fields it shows, and the rest stay null. Share rows carry a Drawable icon and a
 * ResolveInfo, so a row can point straight at an app found through the package manager. Every
 * other value is a string, ids, prices, ratings and coordinates included, so any parsing is up to
 * the code that reads them.
 */
package com.telvovel.trioangle.model;

/**
 * General row model shared by several lists: countries (payment country list), wish lists
 * (choose dialog), share targets, amenities and wish-listed rooms. Each list fills only its own
 * fields; "type" tells a row kind apart ("item", or "load" for a loading row).
 */
public class Telvovel_model {
    /**
     * Public and read or written directly, unlike the other fields.
     */
    public String type;
    /**
     * Country id and name for the payment country list, both held as strings.
     */
    private String countryId;
    private String countryName;
    /**
     * Wish list id, name and cover image for the choose dialog; the image is held as a string.
     */
    private String wishlistId;
    private String wishlistName;
    private String wishlistImage;
    private String shareName;
    /**
     * Icon and ResolveInfo of a share target, both platform objects held as they are given.
     */
    private android.graphics.drawable.Drawable shareIcon;
    private android.content.pm.ResolveInfo shareItem;
    /**
     * Amenity label and its image, both strings.
     */
    private String amenities;
    private String amenities_image;
    /**
     * Fields of a wish-listed room. All are strings, coordinates and price included, and this
     * class gives them setters but no getters.
     */
    private String explore_room_image;
    private String roomid;
    private String roomprice;
    private String roomname;
    private String roomrating;
    private String roomreview;
    private String roomiswishlist;
    private String roomcountryname;
    private String currencycode;
    private String currencysymbol;
    private String roomlat;
    private String roomlong;
    private String roomtype;
    /**
     * The only room field that also has a getter; stored as a string.
     */
    private String instantBook;

    /**
     * Every field starts null until a list sets the ones it uses.
     */
    public Telvovel_model() {
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getWishlistId() {
        return wishlistId;
    }

    public void setWishlistId(String wishlistId) {
        this.wishlistId = wishlistId;
    }

    public String getWishlistName() {
        return wishlistName;
    }

    public void setWishlistName(String wishlistName) {
        this.wishlistName = wishlistName;
    }

    public String getWishlistImage() {
        return wishlistImage;
    }

    public void setWishlistImage(String wishlistImage) {
        this.wishlistImage = wishlistImage;
    }

    public String getShareName() {
        return shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    public android.graphics.drawable.Drawable getShareIcon() {
        return shareIcon;
    }

    public void setShareIcon(android.graphics.drawable.Drawable shareIcon) {
        this.shareIcon = shareIcon;
    }

    public android.content.pm.ResolveInfo getShareItem() {
        return shareItem;
    }

    public void setShareItem(android.content.pm.ResolveInfo shareItem) {
        this.shareItem = shareItem;
    }

    public String getAmenities() {
        return amenities;
    }

    public void setAmenities(String amenities) {
        this.amenities = amenities;
    }

    public String getAmenities_image() {
        return amenities_image;
    }

    public void setAmenities_image(String amenities_image) {
        this.amenities_image = amenities_image;
    }

    public void setExplore_room_image(String explore_room_image) {
        this.explore_room_image = explore_room_image;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public void setRoomprice(String roomprice) {
        this.roomprice = roomprice;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public void setRoomrating(String roomrating) {
        this.roomrating = roomrating;
    }

    public void setRoomreview(String roomreview) {
        this.roomreview = roomreview;
    }

    public void setRoomiswishlist(String roomiswishlist) {
        this.roomiswishlist = roomiswishlist;
    }

    public void setRoomcountryname(String roomcountryname) {
        this.roomcountryname = roomcountryname;
    }

    public void setCurrencycode(String currencycode) {
        this.currencycode = currencycode;
    }

    public void setCurrencysymbol(String currencysymbol) {
        this.currencysymbol = currencysymbol;
    }

    public void setRoomlat(String roomlat) {
        this.roomlat = roomlat;
    }

    public void setRoomlong(String roomlong) {
        this.roomlong = roomlong;
    }

    public void setRoomtype(String roomtype) {
        this.roomtype = roomtype;
    }

    public String getInstantBook() {
        return instantBook;
    }

    public void setInstantBook(String instantBook) {
        this.instantBook = instantBook;
    }
}
