/*
 * Reacts to the room screen's bottom sheet: on expansion, unless subRoomSelected is set, it fills
 * the sub-room preview list from multipleRoomsItems; on collapse it clears subRoomSelected. Every
 * state change and slide is logged with the room description as tag.
 */
package com.telvovel.trioangle.travelling;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.telvovel.trioangle.host.multiplerooms.adapter.SubRoomPreviewAdapter;

/**
 * Fills the sub room preview list when the bottom sheet is expanded.
 */
public class SubRoomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

	public final Room_details activity;

	public SubRoomSheetCallback(Room_details activity) {
		this.activity = activity;
	}

	@Override
	public void onStateChanged( View bottomSheet, int newState ) {
		Log.d(activity.roomDescription, "onStateChanged: newState =" + newState);


		Log.d(activity.roomDescription, "onStateChanged: STATE_COLLAPSED =4");
		Log.d(activity.roomDescription, "onStateChanged: done =" + activity.subRoomSelected);

		if (newState == BottomSheetBehavior.STATE_EXPANDED && !activity.subRoomSelected) {
			// The adapter and its vertical layout manager are made only on the first expansion;
			// later expansions pass the current multipleRoomsItems to updateSubRoom instead of
			// rebuilding.
			if (activity.subRoomPreviewAdapter == null) {
				activity.subRoomPreviewAdapter = new SubRoomPreviewAdapter(activity,activity,
						activity.multipleRoomsItems );
				LinearLayoutManager manager = new LinearLayoutManager( activity );
				manager.setOrientation(RecyclerView.VERTICAL);
			manager.setRecycleChildrenOnDetach(true);
			activity.rvPreviewSubRoom.setLayoutManager( manager );
			activity.rvPreviewSubRoom.setNestedScrollingEnabled(false);
			activity.rvPreviewSubRoom.setAdapter( activity.subRoomPreviewAdapter );
			} else {
				activity.subRoomPreviewAdapter.updateSubRoom(activity.multipleRoomsItems );
			}
			activity.subRoomSelected = false;
		}

		// A collapse clears subRoomSelected, so the next expansion fills the list again.
		if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
			if (activity.subRoomSelected) {
				activity.subRoomSelected = false;

			}

		}

	}

		@Override
		public void onSlide(View bottomSheet, float slideOffset) {
			Log.d(activity.roomDescription, "onSlide: " );
	}
}
