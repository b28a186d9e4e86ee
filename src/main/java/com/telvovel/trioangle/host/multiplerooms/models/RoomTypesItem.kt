package com.telvovel.trioangle.host.multiplerooms.models

import com.google.gson.annotations.SerializedName

/**
 * A room type (entire place, private room, ...) attached to a sub-room, typed form.
 */
data class RoomTypesItem(

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("is_shared")
	val isShared: String? = null,

	@field:SerializedName("image_name")
	val imageName: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)
