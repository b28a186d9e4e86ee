/*
 * Gson model for a bed-type reply: a status code and success message as strings, with the bed
 * lists nested in a Data object; there are no setters, so only parsing fills it.
 */
package com.telvovel.trioangle.host.multiplerooms.models;

import com.google.gson.annotations.SerializedName;

public class BedsTypeModel {

	@SerializedName("data")
	private Data data;

	@SerializedName("status_code")
	private String statusCode;

	@SerializedName("success_message")
	private String successMessage;

	public Data getData(){
		return data;
	}

	public String getStatusCode(){
		return statusCode;
	}

	public String getSuccessMessage(){
		return successMessage;
	}
}
