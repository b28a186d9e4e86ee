/*
 * Gson maps a response with status_code, success_message and a multiple_room list of
 * MultipleRoomItem onto this class; any missing key stays null.
 */
package com.telvovel.trioangle.host.multiplerooms.models

import com.google.gson.annotations.SerializedName

data class GetSubRoomModel(

	@field:SerializedName("status_code")
	val statusCode: String? = null,

	@field:SerializedName("success_message")
	val successMessage: String? = null,

	@field:SerializedName("multiple_room")
	val multipleRoom: List<MultipleRoomItem>? = null
)
