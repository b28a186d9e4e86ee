/*
 * Holds the user_details object of a profile reply as Gson decodes it: text profile fields, image
 * URLs, connect flags, wish lists, an identity document, commission data and phone numbers. It is
 * Serializable, so the nested types it stores (HostWishListData, NidDocument and
 * CommissionInfoModel) must also be serializable for Java serialization of it to succeed. Some
 * fields are declared after their accessors; declaration order has no effect on Gson or on Java.
 */
package com.telvovel.trioangle.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvovel.trioangle.model.documentupload.NidDocument;
import com.telvovel.trioangle.model.wishlist.HostWishListData;

import java.io.Serializable;
import java.util.ArrayList;

public class UserDetailsModel implements Serializable {
    @SerializedName("user_location")
    @Expose
    private String userLocation;
    @SerializedName("user_known_languages")
    @Expose
    private String userKnownLanguages;
    @SerializedName("large_image_url")
    @Expose
    private String largeImageUrl;
    @SerializedName("normal_image_url")
    @Expose
    private String normalImageUrl;
    /**
     * The four is_*_connect flags are Strings, not booleans. Their values must be compared as text
     * and are null when a key is absent.
     */
    @SerializedName("is_facebook_connect")
    @Expose
    private String isFacebookConnect;
    @SerializedName("is_linkedin_connect")
    @Expose
    private String isLinkedinConnect;
    @SerializedName("is_google_connect")
    @Expose
    private String isGoogleConnect;
    @SerializedName("is_email_connect")
    @Expose
    private String isEmailConnect;
    @SerializedName("about_me")
    @Expose
    private String aboutMe;
    @SerializedName("school")
    @Expose
    private String school;
    @SerializedName("work")
    @Expose
    private String work;
    @SerializedName("small_image_url")
    @Expose
    private String smallImageUrl;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("user_segment")
    @Expose
    private String userSegment;

    /**
     * member_from and dob stay as the raw JSON text, with no parsing here.
     */
    @SerializedName("member_from")
    @Expose
    private String memberFrom;
    @SerializedName("email")
    @Expose
    private String email;

    /**
     * The wish_lists array is decoded into HostWishListData elements. The getter returns this list
     * itself, so edits made through it change this object.
     */
    @SerializedName("wish_lists")
    @Expose
    private ArrayList<HostWishListData> hostWishListData;

    public String getAboutMe() {
        return aboutMe;
    }
    public NidDocument getNidDocument() {
        return nidDocument;
    }

    public void setNidDocument(NidDocument nidDocument) {
        this.nidDocument = nidDocument;
    }

    /**
     * Filled from the nested nid_document object, and null when the reply omits it.
     */
    @SerializedName("nid_document")
    @Expose
    private NidDocument nidDocument;

    public String getSchool() {
        return school;
    }

    public String getWork() {
        return work;
    }

    public ArrayList<HostWishListData> getHostWishListData() {
        return hostWishListData;
    }

    public String getMemberFrom() {
        return memberFrom;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    @SerializedName("dob")
    @Expose
    private String dob;

    public String getUserSegment() {
        return userSegment;
    }

    public String getUserLocation() {
        return userLocation;
    }

    public String getUserKnownLanguages() {
        return userKnownLanguages;
    }

    public String getLargeImageUrl() {
        return largeImageUrl;
    }

    public String getNormalImageUrl() {
        return normalImageUrl;
    }

    public String getIsFacebookConnect() {
        return isFacebookConnect;
    }

    public String getIsLinkedinConnect() {
        return isLinkedinConnect;
    }

    public String getIsGoogleConnect() {
        return isGoogleConnect;
    }

    public String getIsEmailConnect() {
        return isEmailConnect;
    }

    public String getSmallImageUrl() {
        return smallImageUrl;
    }

    public String getGender() {
        return gender;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Each setter stores its argument as given, with no checks, so null or blank values pass
     * straight through.
     */
    public void setAboutMe(String aboutMe) {
        this.aboutMe = aboutMe;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHostWishListData(ArrayList<HostWishListData> hostWishListData) {
        this.hostWishListData = hostWishListData;
    }

    public void setMemberFrom(String memberFrom) {
        this.memberFrom = memberFrom;
    }

    public void setUserSegment(String userSegment) {
        this.userSegment = userSegment;
    }

    public void setUserLocation(String userLocation) {
        this.userLocation = userLocation;
    }

    public void setUserKnownLanguages(String userKnownLanguages) {
        this.userKnownLanguages = userKnownLanguages;
    }

    public void setLargeImageUrl(String largeImageUrl) {
        this.largeImageUrl = largeImageUrl;
    }

    public void setNormalImageUrl(String normalImageUrl) {
        this.normalImageUrl = normalImageUrl;
    }

    public void setIsFacebookConnect(String isFacebookConnect) {
        this.isFacebookConnect = isFacebookConnect;
    }

    public void setIsLinkedinConnect(String isLinkedinConnect) {
        this.isLinkedinConnect = isLinkedinConnect;
    }

    public void setIsGoogleConnect(String isGoogleConnect) {
        this.isGoogleConnect = isGoogleConnect;
    }

    public void setIsEmailConnect(String isEmailConnect) {
        this.isEmailConnect = isEmailConnect;
    }

    public void setSmallImageUrl(String smallImageUrl) {
        this.smallImageUrl = smallImageUrl;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * The elements are typed Object, so Gson decodes each JSON item into its generic form (for
     * example a map for an object or a Double for a number), not into phoneumberlist; callers must
     * convert them. The explicit null matches the default and is replaced when the key is present.
     */
    @SerializedName("phone_number")
    @Expose
    private ArrayList<Object> phoneNumber = null;
    /**
     * As a primitive boolean, it stays false when is_deleted_user is absent. The field is public
     * and shares its name with the isDeletedUser() getter, which Java allows because fields and
     * methods have separate namespaces.
     */
    @SerializedName("is_deleted_user")
    @Expose
    public boolean isDeletedUser;


    public boolean isDeletedUser() {
        return isDeletedUser;
    }
    public void setDeletedUser(boolean deletedUser) {
        this.isDeletedUser = deletedUser;
    }


    /**
     * As a boxed Integer, it is null when payout_count is absent, and unboxing it into an int in
     * that case throws NullPointerException.
     */
    @SerializedName("payout_count")
    @Expose
    private Integer payoutCount;


    /**
     * Null when commission_info is absent. The amounts it carries are Strings that callers must
     * parse.
     */
    @SerializedName("commission_info")
    @Expose
    private CommissionInfoModel commissionInfoModel;

    public Integer getPayoutCount() {
        return payoutCount;
    }

    public void setPayoutCount(Integer payoutCount) {
        this.payoutCount = payoutCount;
    }

    public ArrayList<Object> getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(ArrayList<Object> phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public CommissionInfoModel getCommissionInfoModel() {
        return commissionInfoModel;
    }

    public void setCommissionInfoModel(CommissionInfoModel commissionInfoModel) {
        this.commissionInfoModel = commissionInfoModel;
    }
    /**
     * Public like isDeletedUser, so it can be read directly or through the underscored accessors.
     * It is null when the key is absent.
     */
    @SerializedName("nid_admin_status")
    @Expose
    public String nid_admin_status;

    public String getNid_admin_status() {
        return nid_admin_status;
    }

    public void setNid_admin_status(String nid_admin_status) {
        this.nid_admin_status = nid_admin_status;
    }
}
