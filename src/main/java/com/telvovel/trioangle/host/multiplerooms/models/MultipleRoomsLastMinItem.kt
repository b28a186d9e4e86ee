package com.telvovel.trioangle.host.multiplerooms.models

import com.google.gson.annotations.SerializedName

/**
 * One last-minute discount rule of a sub-room: "discount" percent off when booked "period" days or
 * fewer before arrival. Stored back as JSON under the pref "LastMinCount".
 */
data class MultipleRoomsLastMinItem(

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("room_id")
	val roomId: Int? = null,

	@field:SerializedName("multiple_room_id")
	val multipleRoomId: Int? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("period")
	val period: Int? = null,

	@field:SerializedName("period_text")
	val periodText: String? = null,

	@field:SerializedName("discount")
	val discount: Int? = null
)
