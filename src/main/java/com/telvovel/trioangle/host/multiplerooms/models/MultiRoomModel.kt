package com.telvovel.trioangle.host.multiplerooms.models

import com.google.gson.annotations.SerializedName
import com.telvovel.trioangle.model.host.MutliRoomListModel

/**
 * The sub-rooms of one multiple-room listing as shown on SelectRoomActivity.
 */
data class MultiRoomModel(

	@field:SerializedName("status_code")
	val statusCode: String? = null,

	@field:SerializedName("success_message")
	val successMessage: String? = null,

	@field:SerializedName("room_id")
	val roomId: String? = null,

	@field:SerializedName("multiple_rooms")
	val multipleRooms: ArrayList<MutliRoomListModel>? = null
)
