/*
 * Gson reads a nights count and its display text from JSON; either one stays null when absent.
 */
package com.telvovel.trioangle.host.multiplerooms.models

import com.google.gson.annotations.SerializedName

data class MultipleLengthOfStayOptions(

	@field:SerializedName("nights")
	val nights: Int? = null,

	@field:SerializedName("text")
	val text: String? = null
)
