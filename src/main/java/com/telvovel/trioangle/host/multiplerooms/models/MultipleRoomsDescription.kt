package com.telvovel.trioangle.host.multiplerooms.models

import com.google.gson.annotations.SerializedName

/**
 * The description texts of a sub-room (the space, guest access, interaction, neighbourhood
 * overview, getting around, other notes, house rules) as edited on ODDSpace.
 */
data class MultipleRoomsDescription(

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("room_id")
	val room_id: Int? = null,

	@field:SerializedName("multiple_room_id")
	val multiple_room_id: Int? = null,

	@field:SerializedName("space")
	val space: String? = null,

	@field:SerializedName("access")
	val access: String? = null,

	@field:SerializedName("interaction")
	val interaction: String? = null,

	@field:SerializedName("neighborhood_overview")
	val neighborhood_overview: String? = null,

	@field:SerializedName("transit")
	val transit: String? = null,

	@field:SerializedName("notes")
	val notes: String? = null,

	@field:SerializedName("house_rules")
	val house_rules: String? = null
)
