/*
 * Holds one availability record for a room as Gson parses it, binding snake_case keys such as
 * start_date and minimum_stay to properties through @SerializedName. Each property is nullable and
 * defaults to null, so absent keys yield null. Dates stay as plain strings, each in a raw and a
 * formatted form, with no parsing here.
 */
package com.telvovel.trioangle.host.multiplerooms.models

import com.google.gson.annotations.SerializedName

/**
 * Nothing here checks that startDate precedes endDate or that minimumStay is at most maximumStay.
 * The class only carries values, and data class equality and copy cover all eleven properties.
 */
data class MultipleRoomsAvailabilityItem(@SerializedName("room_id")
                                         val roomId: Int? = null,
                                         @SerializedName("end_date")
                                         val endDate: String? = null,
                                         @SerializedName("minimum_stay")
                                         val minimumStay: Int? = null,
                                         @SerializedName("multiple_room_id")
                                         val multipleRoomId: Int? = null,
                                         @SerializedName("id")
                                         val id: Int? = null,
                                         @SerializedName("maximum_stay")
                                         val maximumStay: Int? = null,
                                         @SerializedName("during")
                                         val during: String? = null,
                                         @SerializedName("type")
                                         val type: String? = null,
                                         @SerializedName("start_date_formatted")
                                         val startDateFormatted: String? = null,
                                         @SerializedName("start_date")
                                         val startDate: String? = null,
                                         @SerializedName("end_date_formatted")
                                         val endDateFormatted: String? = null)
