package com.telvovel.trioangle.host.multiplerooms.models

import com.google.gson.annotations.SerializedName

/**
 * Beds of one type in one bedroom of a sub-room ("rooms_bed_type"); bed_room_no tells the bedroom,
 * "common" for the common space.
 */
data class RoomsBedTypeItem(

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("room_id")
	val roomId: Int? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("bed_room_no")
	val bedRoomNo: String? = null,

	@field:SerializedName("bed_type")
	val bedType: Int? = null,

	@field:SerializedName("bed_type_name")
	val bedTypeName: String? = null,

	@field:SerializedName("beds")
	val beds: Int? = null
)
