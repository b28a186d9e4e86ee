package com.telvovel.trioangle.host.multiplerooms.models

import com.google.gson.annotations.SerializedName

/**
 * An amenity chosen for a sub-room, as listed under "selected_amenities".
 */
data class SelectedAmenitiesItem(

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("icon")
	val icon: String? = null,

	@field:SerializedName("type_id")
	val typeId: Int? = null
)
