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
public class Room_details$5 extends BottomSheetBehavior.BottomSheetCallback {

	public final Room_details this$0;

	public Room_details$5(Room_details this$0) {
		this.this$0 = this$0;
	}

	@Override
	public void onStateChanged( View bottomSheet, int newState ) {
		Log.d(this$0.roomDescription, "onStateChanged: newState =" + newState);


		Log.d(this$0.roomDescription, "onStateChanged: STATE_COLLAPSED =4");
		Log.d(this$0.roomDescription, "onStateChanged: done =" + this$0.subRoomSelected);

		// The list is built or refreshed only on full expansion with no sub room selected. Other
		// states leave it untouched.
		if (newState == BottomSheetBehavior.STATE_EXPANDED && !this$0.subRoomSelected) {
			// The adapter and layout manager are created once. Later expansions pass the current
			// multipleRoomsItems to the existing adapter instead.
			if (this$0.subRoomPreviewAdapter == null) {
				this$0.subRoomPreviewAdapter = new SubRoomPreviewAdapter(this$0,this$0,
						this$0.multipleRoomsItems );
				LinearLayoutManager manager = new LinearLayoutManager( this$0 );
				manager.setOrientation(RecyclerView.VERTICAL);
			manager.setRecycleChildrenOnDetach(true);
			this$0.rvPreviewSubRoom.setLayoutManager( manager );
			this$0.rvPreviewSubRoom.setNestedScrollingEnabled(false);
			this$0.rvPreviewSubRoom.setAdapter( this$0.subRoomPreviewAdapter );
			} else {
				this$0.subRoomPreviewAdapter.updateSubRoom(this$0.multipleRoomsItems );
			}
			this$0.subRoomSelected = false;
		}

		// Collapsing clears the selection flag, so the next expansion reloads the list.
		if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
			if (this$0.subRoomSelected) {
				this$0.subRoomSelected = false;

			}

		}

	}

		@Override
		public void onSlide(View bottomSheet, float slideOffset) {
			Log.d(this$0.roomDescription, "onSlide: " );
	}
}
