/*
 * Parses a multiple-rooms JSON response for LYS_OptionalDetails, finds the item whose id equals
 * the screen's subRoomId, and records that sub-room's status: it writes ListSubRoomStatus and
 * ListSubRoomIsEnable to shared preferences, sets the screen's subRoomStatus field, then calls
 * refreshSubRoomStatus. GetSubRoomModel is tried first; if anything in that pass throws, the whole
 * response is parsed again with GetSubRoomModel1 and its items are handled by the same rules.
 */
package app.host.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.host.LYS_OptionalDetails;
import com.telvovel.trioangle.host.multiplerooms.models.GetSubRoomModel;
import com.telvovel.trioangle.host.multiplerooms.models.GetSubRoomModel1;
import com.telvovel.trioangle.host.multiplerooms.models.MultipleRoomItem;
import com.telvovel.trioangle.host.multiplerooms.models.MultipleRoomItem1;

import java.util.List;

public final class SubRoomJsonParser implements Runnable {
    public final LYS_OptionalDetails optionalDetails;
    public final String json;

    public SubRoomJsonParser(LYS_OptionalDetails lYS_OptionalDetails, String str) {
        this.optionalDetails = lYS_OptionalDetails;
        this.json = str;
    }

    @Override
    public final void run() {
        LYS_OptionalDetails optionalDetails = this.optionalDetails;
        String json = this.json;
        // Null or empty JSON skips all work, leaving the preferences and subRoomStatus unchanged.
        if (json != null && !json.equals("")) {
            try {
                GetSubRoomModel model = optionalDetails.gson.fromJson(json, GetSubRoomModel.class);
                // A missing or empty multipleRoom list also changes nothing; no default status is
                // written.
                if (model.getMultipleRoom() != null && model.getMultipleRoom().size() > 0) {
                    List<MultipleRoomItem> multipleRoom = model.getMultipleRoom();
                    for (MultipleRoomItem item : multipleRoom) {
                        Log.d("##LYS_OptionalDetails", "onSuccesListingData: " + item.getId() + "  = " + optionalDetails.subRoomId);
                        // Prefixing "" turns the id into text so it can be compared with the
                        // subRoomId string, e.g. id 17 matches only "17". The loop does not stop
                        // at a match, so if several items share that id, each overwrites the last
                        // and refreshSubRoomStatus runs once per match.
                        if (("" + item.getId()).equals(optionalDetails.subRoomId)) {
                            SharedPreferences.Editor editor;
                            // A status counts only if it is non-null, not empty and not the
                            // literal text "null"; such a status is stored in preferences and the
                            // field, and the sub-room is marked enabled with "Yes".
                            if (item.getStatus() != null && !item.getStatus().equals("")
                                    && !item.getStatus().equals("null")) {
                                LocalSharedPreferences preferences = optionalDetails.localSharedPreferences;
                                String status = "" + item.getStatus();
                                SharedPreferences.Editor statusEditor = preferences.getSharedPreferences().edit();
                                statusEditor.putString("ListSubRoomStatus", status);
                                statusEditor.apply();
                                optionalDetails.subRoomStatus = "" + item.getStatus();
                                editor = optionalDetails.localSharedPreferences.getSharedPreferences().edit();
                                editor.putString("ListSubRoomIsEnable", "Yes");
                            } else {
                                // Without a usable status, the ListSubRoomStatus stored earlier is
                                // left as it was; only the enable flag becomes "No" and the field
                                // is cleared.
                                optionalDetails.subRoomStatus = "";
                                editor = optionalDetails.localSharedPreferences.getSharedPreferences().edit();
                                editor.putString("ListSubRoomIsEnable", "No");
                            }
                            // One apply commits whichever editor the branch above chose, before
                            // refreshSubRoomStatus runs on the updated field.
                            editor.apply();
                            optionalDetails.refreshSubRoomStatus();
                        }
                    }
                }
            } catch (Exception e) {
                // The response did not fit the first model; parse it with the alternate one
                GetSubRoomModel1 model = optionalDetails.gson.fromJson(json, GetSubRoomModel1.class);
                // The catch covers the whole first pass, so an exception from a getter or from
                // refreshSubRoomStatus also leads here, and a matched item can then be handled
                // twice. This second parse sits outside any try, so a failure here leaves run().
                if (model.getMultipleRoom() != null && model.getMultipleRoom().size() > 0) {
                    List<MultipleRoomItem1> multipleRoom = model.getMultipleRoom();
                    for (MultipleRoomItem1 item : multipleRoom) {
                        Log.d("##LYS_OptionalDetails", "onSuccesListingData: " + item.getId() + "  = " + optionalDetails.subRoomId);
                        // Matching and status rules are the same as the first pass; here each
                        // branch applies its own editors and sets the field after the preference
                        // writes.
                        if (("" + item.getId()).equals(optionalDetails.subRoomId)) {
                            if (item.getStatus() != null && !item.getStatus().equals("")
                                    && !item.getStatus().equals("null")) {
                                SharedPreferences.Editor statusEditor = optionalDetails.localSharedPreferences.getSharedPreferences().edit();
                                statusEditor.putString("ListSubRoomStatus", "" + item.getStatus());
                                statusEditor.apply();
                                SharedPreferences.Editor editor = optionalDetails.localSharedPreferences.getSharedPreferences().edit();
                                editor.putString("ListSubRoomIsEnable", "Yes");
                                editor.apply();
                                optionalDetails.subRoomStatus = "" + item.getStatus();
                            } else {
                                SharedPreferences.Editor editor = optionalDetails.localSharedPreferences.getSharedPreferences().edit();
                                editor.putString("ListSubRoomIsEnable", "No");
                                editor.apply();
                                optionalDetails.subRoomStatus = "";
                            }
                            optionalDetails.refreshSubRoomStatus();
                        }
                    }
                }
            }
        }
    }
}
