/*
 * Gson model for one last-minute rule: an integer discount and period, a display text, a type, and
 * the room and multiple-room ids it belongs to; it is read-only once parsed.
 */
package com.telvovel.trioangle.host.multiplerooms.models.anotherpreviewmodel;

import com.google.gson.annotations.SerializedName;

public class LastMinRulesItem {

	/**
	 * An absent or null key leaves 0, which reads the same as a real zero discount.
	 */
	@SerializedName("discount")
	private int discount;

	@SerializedName("id")
	private int id;

	@SerializedName("multiple_room_id")
	private int multipleRoomId;

	@SerializedName("period")
	private int period;

	@SerializedName("period_text")
	private String periodText;

	@SerializedName("room_id")
	private int roomId;

	@SerializedName("type")
	private String type;

	public int getDiscount(){
		return discount;
	}

	public int getId(){
		return id;
	}

	public int getMultipleRoomId(){
		return multipleRoomId;
	}

	public int getPeriod(){
		return period;
	}

	public String getPeriodText(){
		return periodText;
	}

	public int getRoomId(){
		return roomId;
	}

	public String getType(){
		return type;
	}

}
