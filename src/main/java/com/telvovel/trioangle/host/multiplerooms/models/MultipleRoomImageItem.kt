/*
 * Holds one room image record as Gson reads it from JSON, with each snake_case key such as
 * image_name or multiple_room_id bound to its property through @SerializedName. Every property is
 * nullable with a null default, so a key missing from the JSON leaves that property null.
 */
package com.telvovel.trioangle.host.multiplerooms.models

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality, hashCode and copy cover all nine properties, so two items parsed from
 * the same values compare equal.
 */
data class MultipleRoomImageItem(@SerializedName("room_id")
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
