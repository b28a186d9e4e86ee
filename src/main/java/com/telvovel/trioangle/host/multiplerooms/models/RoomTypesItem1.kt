package com.telvovel.trioangle.host.multiplerooms.models

import com.google.gson.annotations.SerializedName

/**
 * A room type attached to a sub-room, loose form used by MultipleRoomItem1: every value is kept as
 * whatever JSON type arrives.
 */
data class RoomTypesItem1(

	@field:SerializedName("id")
	val id: Any? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("is_shared")
	val isShared: Any? = null,

	@field:SerializedName("image_name")
	val imageName: String? = null,

	@field:SerializedName("status")
	val status: Any? = null
)
