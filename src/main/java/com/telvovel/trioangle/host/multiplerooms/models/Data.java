/*
 * Nested payload of the bed-type reply, holding the bedroom beds and common beds that Gson fills.
 */
package com.telvovel.trioangle.host.multiplerooms.models;

import com.google.gson.annotations.SerializedName;
import com.telvovel.trioangle.host.multiplerooms.models.previewsubroom.BedRoomBedsItemItem;
import com.telvovel.trioangle.host.multiplerooms.models.previewsubroom.CommonBedsItem;

import java.util.List;

public class Data{

	/**
	 * The JSON value must be an array of arrays; each inner array becomes one BedRoomBedsItemItem
	 * array in the list.
	 */
	@SerializedName("bed_room_beds")
	private List<BedRoomBedsItemItem[]> bedRoomBeds;

	@SerializedName("common_beds")
	private List<CommonBedsItem> commonBeds;

	public List<BedRoomBedsItemItem[]> getBedRoomBeds(){
		return bedRoomBeds;
	}

	public List<CommonBedsItem> getCommonBeds(){
		return commonBeds;
	}
}
