package com.telvovel.trioangle.host.multiplerooms.models

import com.google.gson.annotations.SerializedName

/**
 * An amenity ticked for a sub-room, as listed under "sub_checked_amenities".
 */
data class SubCheckedAmenitiesItem(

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
