/*
 * Binds the guest-count screen's views to its activity and handles each tap. Plus and minus
 * buttons change the adult, child and infant counters held in the activity's public fields, then
 * ask the activity to refresh its labels. Save either sends the counts to the server or writes
 * them to shared preferences and goes back. Close sets flags and finishes. The constructor runs
 * once against the inflated layout, and unbind undoes it exactly once.
 */
package com.telvovel.trioangle.travelling;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jatra.users.R;
import com.telvovel.trioangle.util.RequestCallback;

import app.prefs.CommonUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;

/**
 * Keeps the target and every clickable view so that unbind can detach the listeners the
 * constructor attached.
 */
public class Search_Guest_Bed_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value means the bindings are already
     * cleared, so a second unbind throws.
     */
    public Search_Guest_Bed target;

    /**
     * These view fields are used only by unbind, to remove click listeners; the close view gets no
     * field on the activity.
     */
    public View guestbedCloseView;

    public View guestbedSaveView;

    public View guestPlusView;

    public View guestMinusView;

    public View childPlusView;

    public View childMinusView;

    public View infantPlusView;

    public View infantMinusView;

    /**
     * Butter Knife's findRequiredView throws when an id is absent from source, so every id used
     * here must exist in the layout.
     */
    public Search_Guest_Bed_ViewBinding(final Search_Guest_Bed activity, View source) {
        this.target = activity;

        View view;
        view = Utils.findRequiredView(source, R.id.guestbed_close, "field 'guestbed_close' and method 'guestBedClose'");
        // The cast result is discarded; the call only checks that the close view is an ImageView.
        Utils.castView(view, R.id.guestbed_close, "field 'guestbed_close'", ImageView.class);
        // Throws NullPointerException at once if activity is null, before any listener captures
        // it.
        Objects.requireNonNull(activity);
        this.guestbedCloseView = view;
        // The debouncing listener ignores further clicks until the main thread has handled this
        // one, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Closing writes "1" under the keys "0" and "CHECK" and sets session flag true and
                // index 5 before finishing; the counts are not saved on this path.
                CommonUtils.savePreferenceString(activity.localSharedPreferences, "0","1");
                CommonUtils.savePreferenceString(activity.localSharedPreferences, "CHECK","1");
                activity.sessionState.setFlag(true);
                activity.sessionState.setIndex(5);
                activity.finish();
            }
        });

        view = Utils.findRequiredView(source, R.id.guestbed_save, "field 'guestbed_save' and method 'guestBedSave'");
        activity.guestbed_save = Utils.castView(view, R.id.guestbed_save, "field 'guestbed_save'", Button.class);
        this.guestbedSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The server branch runs only when the "guest" extra equals "guest" or
                // "Contacthostback"; any other value, or no extra, takes the local-save branch
                // below.
                if (activity.getIntent().hasExtra("guest") && activity.getIntent().getStringExtra("guest").equals("guest") || (activity.getIntent().hasExtra("guest") && activity.getIntent().getStringExtra("guest").equals("Contacthostback"))) {
                    // Shows the loading dialog only if it is not already showing, so repeat saves
                    // don't stack calls to show.
                    if(!activity.loadingDialog.isShowing())
                        activity.loadingDialog.show();

                    Integer.toString(activity.totalCount);
                    String guestcheckin=activity.localSharedPreferences.getPreferences().getString("searchcheckin",null);
                    String guestcheckout=activity.localSharedPreferences.getPreferences().getString("searchcheckout",null);
                    String roomid=activity.localSharedPreferences.getPreferences().getString("selectedroomid", null);

                    String guestcheckin1=activity.localSharedPreferences.getPreferences().getString("checkin",null);
                    String guestcheckout1=activity.localSharedPreferences.getPreferences().getString("checkout",null);

                    // Fall back to the search dates when the room dates are missing
                    if (guestcheckin1==null || guestcheckout1==null || guestcheckin1.equals("") || guestcheckout1.equals("") || guestcheckin1.equals("null") || guestcheckout1.equals("null")){
                        // Both dates are replaced together. If the room check-in is set but its
                        // check-out is "", both take the search dates, so a request never mixes
                        // one room date with one search date.
                        guestcheckin1=guestcheckin;
                        guestcheckout1=guestcheckout;
                    }

                    String guestcheckin2=guestcheckin1;
                    String guestcheckout2=guestcheckout1;

                    // Also assigns totalGuests, counting adults and children only. For example, 2
                    // adults, 1 child and 3 infants give "3".
                    String totalvalue=Integer.toString(activity.totalGuests=(activity.adultCount+activity.childCount));
                    String adultvalue=Integer.toString(activity.adultCount);
                    String childvalue=Integer.toString(activity.childCount);
                    String infantvalue=Integer.toString(activity.infantCount);

                    Log.d("###total",totalvalue);
                    Log.d("###adult",adultvalue);
                    Log.d("###child",childvalue);
                    Log.d("###infant",infantvalue);

                    // A subRoomFlag of "1" posts a sub-room update; any other value requests a
                    // prepayment. The flag must be non-null here.
                    if (activity.subRoomFlag.equals("1")) {
                        activity.adultsValue = Integer.toString(activity.adultCount);
                        activity.childrensValue = Integer.toString(activity.childCount);
                        activity.infantsValue = Integer.toString(activity.infantCount);

                        // Only the three counts come from this screen; the other entries copy the
                        // activity's fields as they stand.
                        HashMap<String, String> below_cat = new HashMap<String, String>();
                        below_cat.put("sub_room_name", activity.subRoomName);
                        below_cat.put("room_id", activity.roomId);
                        below_cat.put("sub_room_id", activity.subRoomId);
                        below_cat.put("guests", activity.guests);
                        below_cat.put("adults", activity.adultsValue);
                        below_cat.put("childrens", activity.childrensValue);
                        below_cat.put("infants", activity.infantsValue);
                        below_cat.put("no_of_rooms", activity.noOfRooms);
                        below_cat.put("selected_rooms", activity.selectedRooms);

                        // Wraps the single map in a one-element JSON array for the request.
                        JSONArray subroom_details = new JSONArray(Arrays.asList(new HashMap[]{below_cat}));


                        // Token and room id are copied from preferences into the map under "token"
                        // and "room_id". The end date and the sub-room array go through a helper
                        // under the keys passed to it.
                        HashMap<String, String> map = new HashMap<>();
                        CommonUtils.putPreferenceString(activity.localSharedPreferences, "access_token", null, map, "token");
                        CommonUtils.putPreferenceString(activity.localSharedPreferences, "selectedroomid", null, map, "room_id");
                        map.put("start_date", guestcheckin1);
                        CommonUtils.putStringAndJsonArray(map, "end_date", guestcheckout1, subroom_details, "data");
                        map.put("sub_room_id", activity.subRoomId);
                        map.put("remove_room", "0");
                        // The result goes back to the activity through RequestCallback tagged 161,
                        // distinct from the 163 used by the prepayment branch.
                        activity.apiService.postSubroom(map).enqueue(new RequestCallback(161,activity));
                    } else {
                        // Sends the stored token and room id, the chosen dates, and the four
                        // counts as decimal strings.
                        activity.apiService.prePayment1(activity.localSharedPreferences.getPreferences().getString("access_token",null),roomid,guestcheckin2 ,guestcheckout2,totalvalue,adultvalue ,childvalue,infantvalue).enqueue(new RequestCallback(163,activity));
                    }
                }
                else {

                    // Recomputes totalGuests the same way as the server branch, with infants
                    // excluded.
                    activity.totalGuests = (activity.adultCount + activity.childCount);

                    CommonUtils.savePreferenceString(activity.localSharedPreferences, "adultguest", Integer.toString(activity.adultCount));
                    CommonUtils.savePreferenceString(activity.localSharedPreferences, "childguest", Integer.toString(activity.childCount));
                    // The infant count is written with a direct editor; apply commits
                    // asynchronously, as do the other writes here.
                    SharedPreferences.Editor infantEditor = activity.localSharedPreferences.getPreferences().edit();
                    infantEditor.putString("infantguest", Integer.toString(activity.infantCount));
                    infantEditor.apply();

                    // The total goes under "roomguest" when any "guest" extra is present (one
                    // matching neither server value), otherwise under "searchguest".
                    if (activity.getIntent().hasExtra("guest")) {
                        SharedPreferences.Editor guestEditor = activity.localSharedPreferences.getPreferences().edit();
                        guestEditor.putString("roomguest", Integer.toString(activity.totalGuests));
                        guestEditor.apply();
                    }
                    else {
                        SharedPreferences.Editor guestEditor = activity.localSharedPreferences.getPreferences().edit();
                        guestEditor.putString("searchguest", Integer.toString(activity.totalGuests));
                        guestEditor.apply();
                    }

                    // Sets "checkisfilterapplied" to "yes" when "checkavailablescreen" equals
                    // "explore", ignoring case, and to "showAll" for any other stored value.
                    // Nothing is written when the key is absent.
                    if(activity.localSharedPreferences.getPreferences().getString("checkavailablescreen",null)!=null) {
                        if (activity.localSharedPreferences.getPreferences().getString("checkavailablescreen", null).equalsIgnoreCase("explore")) {
                            SharedPreferences.Editor filterEditor = activity.localSharedPreferences.getPreferences().edit();
                            filterEditor.putString("checkisfilterapplied", "yes");
                            filterEditor.apply();
                        } else {
                            SharedPreferences.Editor filterEditor = activity.localSharedPreferences.getPreferences().edit();
                            filterEditor.putString("checkisfilterapplied", "showAll");
                            filterEditor.apply();
                        }
                    }

                    // Leaves the screen only after all preference writes have been queued.
                    activity.onBackPressed();
                }
            }
        });

        view = Utils.findRequiredView(source, R.id.guestplus, "field 'guestplus' and method 'guestPlus'");
        activity.guestplus = Utils.castView(view, R.id.guestplus, "field 'guestplus'", ImageView.class);
        this.guestPlusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Adults have no upper limit here; totalCount rises with adultCount, and
                // updateGuestCount redraws the labels.
                activity.totalCount +=1;
                activity.adultCount+=1;
                activity.updateGuestCount();
            }
        });

        view = Utils.findRequiredView(source, R.id.guestminus, "field 'guestminus' and method 'guestMinus'");
        activity.guestminus = Utils.castView(view, R.id.guestminus, "field 'guestminus'", ImageView.class);
        this.guestMinusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Requires both counters to be at least 2, so at least one adult always remains.
                // With 1 adult, the tap does nothing.
                if (activity.totalCount >= 2 &&activity.adultCount>=2) {
                    activity.totalCount -=1;
                    activity.adultCount-=1;
                    activity.updateGuestCount();
                }
            }
        });

        view = Utils.findRequiredView(source, R.id.childplus, "field 'childplus' and method 'childPlus'");
        activity.childplus = Utils.castView(view, R.id.childplus, "field 'childplus'", ImageView.class);
        this.childPlusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.totalCount +=1;
                activity.childCount+=1;
                activity.updateGuestCount();
            }
        });

        view = Utils.findRequiredView(source, R.id.childminus, "field 'childminus' and method 'childMinus'");
        activity.childminus = Utils.castView(view, R.id.childminus, "field 'childminus'", ImageView.class);
        this.childMinusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Children floor at zero, and totalCount drops in step so it stays adults plus
                // children.
                if (activity.childCount >= 1) {
                    activity.childCount-=1;
                    activity.totalCount-=1;
                    activity.updateGuestCount();
                }
            }
        });

        view = Utils.findRequiredView(source, R.id.infantplus, "field 'infantplus' and method 'infantPlus'");
        activity.infantplus = Utils.castView(view, R.id.infantplus, "field 'infantplus'", ImageView.class);
        this.infantPlusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Infants never change totalCount and use their own refresh method.
                activity.infantCount+=1;
                activity.updateInfantCount();
            }
        });

        view = Utils.findRequiredView(source, R.id.infantminus, "field 'infantminus' and method 'infantMinus'");
        activity.infantminus = Utils.castView(view, R.id.infantminus, "field 'infantminus'", ImageView.class);
        this.infantMinusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Infants floor at zero, as children do.
                if (activity.infantCount >= 1) {
                    activity.infantCount-=1;
                    activity.updateInfantCount();
                }
            }
        });

        // These text views and the root layout are display-only and get no listeners, so unbind
        // just clears their fields.
        view = Utils.findRequiredView(source, R.id.guesttext, "field 'guesttext'");
        activity.guesttext = Utils.castView(view, R.id.guesttext, "field 'guesttext'", TextView.class);

        view = Utils.findRequiredView(source, R.id.childtxt, "field 'childtxt'");
        activity.childtxt = Utils.castView(view, R.id.childtxt, "field 'childtxt'", TextView.class);

        view = Utils.findRequiredView(source, R.id.infanttxt, "field 'infanttxt'");
        activity.infanttxt = Utils.castView(view, R.id.infanttxt, "field 'infanttxt'", TextView.class);

        // The root layout, with id activity_main, is bound to the activity's mainLayout field.
        view = Utils.findRequiredView(source, R.id.activity_main, "field 'mainLayout'");
        activity.mainLayout = Utils.castView(view, R.id.activity_main, "field 'mainLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copies target and nulls the field before clearing, so any later unbind hits the null
        // check and throws.
        Search_Guest_Bed target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the activity's references to the bound views; the close view was never stored
        // on the activity.
        target.guestbed_save = null;
        target.guestplus = null;
        target.guestminus = null;
        target.childplus = null;
        target.childminus = null;
        target.infantplus = null;
        target.infantminus = null;
        target.guesttext = null;
        target.childtxt = null;
        target.infanttxt = null;
        target.mainLayout = null;

        // Removing each listener drops the anonymous handlers, which capture the activity, before
        // the view references are cleared.
        this.guestbedCloseView.setOnClickListener(null);
        this.guestbedCloseView = null;
        this.guestbedSaveView.setOnClickListener(null);
        this.guestbedSaveView = null;
        this.guestPlusView.setOnClickListener(null);
        this.guestPlusView = null;
        this.guestMinusView.setOnClickListener(null);
        this.guestMinusView = null;
        this.childPlusView.setOnClickListener(null);
        this.childPlusView = null;
        this.childMinusView.setOnClickListener(null);
        this.childMinusView = null;
        this.infantPlusView.setOnClickListener(null);
        this.infantPlusView = null;
        this.infantMinusView.setOnClickListener(null);
        this.infantMinusView = null;
    }
}
