/*
 * Holds one room image record parsed by Gson, with the same nine properties and JSON keys as
 * MultipleRoomImageItem, so either class can read the same JSON object. Every property is nullable
 * and defaults to null.
 */
package com.telvovel.trioangle.host.multiplerooms.models

import com.google.gson.annotations.SerializedName

/**
 * Data class equality and copy use all nine properties. Because the names differ, a
 * MultipleRoomImagesItem never equals a MultipleRoomImageItem, even with identical values.
 */
data class MultipleRoomImagesItem(@SerializedName("room_id")
                                 val roomId: Int? = null,
                                 @SerializedName("steps_count")
                                 val stepsCount: Int? = null,
                                 @SerializedName("image_name")
                                 val imageName: String? = null,
                                 @SerializedName("featured")
                                 val featured: String? = null,
                                 @SerializedName("highlights")
                                 val highlights: String? = null,
                                 @SerializedName("name_duplicate")
                                 val nameDuplicate: String? = null,
                                 @SerializedName("multiple_room_id")
                                 val multipleRoomId: Int? = null,
                                 @SerializedName("name")
                                 val name: String? = null,
                                 @SerializedName("id")
                                 val id: Int? = null)
