package com.telvovel.trioangle.host.multiplerooms.models.previewsubroom;

import com.google.gson.annotations.SerializedName;

/**
 * A bed type in one bedroom of a room, with how many of it there are; a bedroom is an array
 * of these ("bed_room_beds").
 */
public class BedRoomBedsItemItem {

	@SerializedName("id")
	private String id;

	@SerializedName("name")
	private String name;

	@SerializedName("count")
	private int count;

	@SerializedName("icon")
	private String icon;

	public String getId(){
		return id;
	}

	public String getName(){
		return name;
	}

	public int getCount(){
		return count;
	}

	public String getIcon(){
		return icon;
	}
}
