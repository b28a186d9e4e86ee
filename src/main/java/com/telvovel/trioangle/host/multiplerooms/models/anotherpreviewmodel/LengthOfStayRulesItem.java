/*
 * Gson model for one length-of-stay rule, shaped like the last-minute rule: integer discount and
 * period, display text, type, and the owning room and multiple-room ids.
 */
package com.telvovel.trioangle.host.multiplerooms.models.anotherpreviewmodel;

import com.google.gson.annotations.SerializedName;

public class LengthOfStayRulesItem {

	@SerializedName("discount")
	private int discount;

	@SerializedName("id")
	private int id;

	@SerializedName("multiple_room_id")
	private int multipleRoomId;

	/**
	 * A decimal period such as 7.5 cannot be read into an int, so Gson fails the whole parse.
	 */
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
