/*
 * Handles a tap on one row of the multiple-room list. Each available field of the row's model is
 * saved into the adapter's local shared preferences, and then RoomDetailActivity is started. The
 * ids are saved under "SubRoomId" and "selectedroomid", the same key names the calendar sub-room
 * runnables read.
 */
package host.multiroom.click;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.prefs.CommonUtils;

import com.telvovel.trioangle.host.multiplerooms.adapter.MultipleRoomAdapter;
import com.telvovel.trioangle.host.multiplerooms.rooms.RoomDetailActivity;
import com.telvovel.trioangle.model.host.MultipleImagesModel;
import com.telvovel.trioangle.model.host.bedsmodel.RoomAndBedsType;

import java.util.List;
import java.util.Objects;

public final class MultipleRoomClickListener implements View.OnClickListener {
    public final MultipleRoomAdapter adapter;
    /**
     * Row index fixed when the listener is created; if the list changes afterwards, a tap reads
     * whatever entry sits at this index.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        int subroom;
        MultipleRoomAdapter multipleRoomAdapter = this.adapter;
        int position = this.position;
        // A null row skips all saving, but the detail activity still starts below with whatever
        // values were stored earlier.
        if (multipleRoomAdapter.multiRoomList.get(position) != null) {
            if (multipleRoomAdapter.multiRoomList.get(position).getId() != null) {
                // The row id is stored under both "sub_room_id" and "SubRoomId" and is copied into
                // adapter.subroom for the early-bird check further down.
                CommonUtils.savePreferenceString(multipleRoomAdapter.localSharedPreferences, "sub_room_id", "" + multipleRoomAdapter.multiRoomList.get(position).getId());
                CommonUtils.savePreferenceString(multipleRoomAdapter.localSharedPreferences, "SubRoomId", "" + multipleRoomAdapter.multiRoomList.get(position).getId());
                multipleRoomAdapter.subroom = multipleRoomAdapter.multiRoomList.get(position).getId();
            }
            if (multipleRoomAdapter.multiRoomList.get(position).getUserId() != null) {
                CommonUtils.savePreferenceString(multipleRoomAdapter.localSharedPreferences, "sub_user_id", "" + multipleRoomAdapter.multiRoomList.get(position).getUserId());
            }
            if (multipleRoomAdapter.multiRoomList.get(position).getRoomId() != null) {
                // The parent room id is stored under both "room_id" and "selectedroomid".
                CommonUtils.savePreferenceString(multipleRoomAdapter.localSharedPreferences, "room_id", "" + multipleRoomAdapter.multiRoomList.get(position).getRoomId());
                CommonUtils.savePreferenceString(multipleRoomAdapter.localSharedPreferences, "selectedroomid", "" + multipleRoomAdapter.multiRoomList.get(position).getRoomId());
            }
            if (multipleRoomAdapter.multiRoomList.get(position).getName() != null) {
                CommonUtils.savePreferenceString(multipleRoomAdapter.localSharedPreferences, "sub_room_name", multipleRoomAdapter.multiRoomList.get(position).getName());
            }
            if (multipleRoomAdapter.multiRoomList.get(position).getSummary() != null) {
                CommonUtils.savePreferenceString(multipleRoomAdapter.localSharedPreferences, "sub_room_summary", multipleRoomAdapter.multiRoomList.get(position).getSummary());
            }
            if (multipleRoomAdapter.multiRoomList.get(position).getRoomPhotoName() != null) {
                CommonUtils.savePreferenceString(multipleRoomAdapter.localSharedPreferences, "sub_photo_name", multipleRoomAdapter.multiRoomList.get(position).getRoomPhotoName());
            }
            // Unlike most fields, the room count always gets a value: "0" when the model has none,
            // so the count from an earlier tap is overwritten.
            if (multipleRoomAdapter.multiRoomList.get(position).getNumberOfRooms() != null) {
                SharedPreferences.Editor editor = CommonUtils.putStringEditor(multipleRoomAdapter.localSharedPreferences, "sub_room_count", "" + multipleRoomAdapter.multiRoomList.get(position).getNumberOfRooms());
                editor.apply();
            } else {
                SharedPreferences.Editor editor = CommonUtils.putStringEditor(multipleRoomAdapter.localSharedPreferences, "sub_room_count", "0");
                editor.apply();
            }
            // Bed types are only logged per index; nothing from them is saved.
            if (!(multipleRoomAdapter.multiRoomList.get(position).getRoomsBedType() == null || multipleRoomAdapter.multiRoomList.get(position).getRoomsBedType().size() <= 0)) {
                for (int i = 0; i < multipleRoomAdapter.multiRoomList.get(position).getRoomsBedType().size(); i++) {
                    RoomAndBedsType roomAndBedsType = multipleRoomAdapter.multiRoomList.get(position).getRoomsBedType().get(i);
                    Log.d("##MultipleRoomAdapter", CommonUtils.buildThreePart("onBindViewHolder: ", i, " : getBeds : ").append(roomAndBedsType.getBeds()).toString());
                    Log.d("##MultipleRoomAdapter", "onBindViewHolder: " + i + " : getBedRoomNo : " + roomAndBedsType.getBedRoomNo());
                    Log.d("##MultipleRoomAdapter", "onBindViewHolder: " + i + " : getBedType : " + roomAndBedsType.getBedType());
                    Log.d("##MultipleRoomAdapter", "onBindViewHolder: " + i + " : getBedTypeName : " + roomAndBedsType.getBedTypeName());
                }
            }
            if (multipleRoomAdapter.multiRoomList.get(position).getNight() != null) {
                CommonUtils.savePreferenceString(multipleRoomAdapter.localSharedPreferences, "sub_room_price", "" + multipleRoomAdapter.multiRoomList.get(position).getNight());
            }
            if (multipleRoomAdapter.multiRoomList.get(position).getMultipleBeds() != null) {
                CommonUtils.savePreferenceString(multipleRoomAdapter.localSharedPreferences, "sub_room_beds", "" + multipleRoomAdapter.multiRoomList.get(position).getMultipleBeds());
            }
            // The image count and first image are always set. When the list has entries, they get
            // the count and the string form of the first image model; otherwise they get "0" and
            // an empty string.
            if (multipleRoomAdapter.multiRoomList.get(position).getMultipleRoomImages() != null) {
                List<MultipleImagesModel> multipleRoomImages = multipleRoomAdapter.multiRoomList.get(position).getMultipleRoomImages();
                Objects.requireNonNull(multipleRoomImages);
                if (multipleRoomImages.size() > 0) {
                    CommonUtils.savePreferenceString(multipleRoomAdapter.localSharedPreferences, "sub_room_image_count", "" + multipleRoomAdapter.multiRoomList.get(position).getMultipleRoomImages().size());
                    SharedPreferences.Editor editor = CommonUtils.putStringEditor(multipleRoomAdapter.localSharedPreferences, "sub_room_image", "" + multipleRoomAdapter.multiRoomList.get(position).getMultipleRoomImages().get(0));
                    editor.apply();
                } else {
                    CommonUtils.savePreferenceString(multipleRoomAdapter.localSharedPreferences, "sub_room_image_count", "0");
                    SharedPreferences.Editor editor = CommonUtils.putStringEditor(multipleRoomAdapter.localSharedPreferences, "sub_room_image", "");
                    editor.apply();
                }
            } else {
                CommonUtils.savePreferenceString(multipleRoomAdapter.localSharedPreferences, "sub_room_image_count", "0");
                SharedPreferences.Editor editor = CommonUtils.putStringEditor(multipleRoomAdapter.localSharedPreferences, "sub_room_image", "");
                editor.apply();
            }
            // Runs only when the early-bird list is non-null, has an entry at this position, and
            // adapter.subroom is nonzero.
            // subroom may hold an earlier row's id if this row's id was null.
            if (!(multipleRoomAdapter.multiRoomList.get(position).getMultipleRoomsEarlyBird() == null || multipleRoomAdapter.multiRoomList.get(position).getMultipleRoomsEarlyBird().size() <= position || (subroom = multipleRoomAdapter.subroom) == 0)) {
                // Removing ".0" shortens a discount whose text is 10.0 to 10 in the log.
                Log.d("EarylyBirdDiscount", String.valueOf(multipleRoomAdapter.multiRoomList.get(position).getMultipleRoomsEarlyBird().get(position)).replace(".0", ""));
                Log.d("SubRoom", "" + subroom);
            }
        }
        // The detail screen gets "from"="newlist" and "lastPage"="MultipleRoomAdapter", and the
        // category both as a plain extra and inside the "Bundle" extra.
        Bundle bundle = new Bundle();
        bundle.putString("CategoryClicks", "ListedRooms");
        Intent intent = new Intent(multipleRoomAdapter.context, RoomDetailActivity.class);
        intent.putExtra("from", "newlist");
        intent.putExtra("lastPage", "MultipleRoomAdapter");
        intent.putExtra("CategoryClicks", "ListedRooms");
        intent.putExtra("Bundle", bundle);
        multipleRoomAdapter.context.startActivity(intent);
    }

    public MultipleRoomClickListener(MultipleRoomAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
