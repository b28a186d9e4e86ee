/*
 * Uses the same JSON keys as GetSubRoomModel, but Gson fills multiple_room with MultipleRoomItem1
 * entries; absent keys stay null.
 */
package com.telvovel.trioangle.host.multiplerooms.models

import com.google.gson.annotations.SerializedName

data class GetSubRoomModel1(

	@field:SerializedName("status_code")
	val statusCode: String? = null,

	@field:SerializedName("success_message")
	val successMessage: String? = null,

	@field:SerializedName("multiple_room")
	val multipleRoom: List<MultipleRoomItem1>? = null
)
