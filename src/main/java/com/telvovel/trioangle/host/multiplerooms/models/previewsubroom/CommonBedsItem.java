package com.telvovel.trioangle.host.multiplerooms.models.previewsubroom;

import com.google.gson.annotations.SerializedName;

/**
 * A bed type in the shared (non-bedroom) space of a room, with how many of it there are
 * ("common_beds").
 */
public class CommonBedsItem {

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
