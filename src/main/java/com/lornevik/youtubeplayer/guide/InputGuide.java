/*
 * Request body for a guide lookup that carries an operation, channel id, filter date and API key.
 * Gson writes each field under the key in its SerializedName, and Expose keeps the field when Gson
 * is set to honour only exposed fields.
 */
package com.lornevik.youtubeplayer.guide;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InputGuide {

@SerializedName("operation")
@Expose
private String operation;
@SerializedName("channel_id")
@Expose
private String channelId;
@SerializedName("filter_date")
@Expose
private String filterDate;
@SerializedName("api_key")
@Expose
private String apiKey;

public String getOperation() {
return operation;
}

public void setOperation(String operation) {
this.operation = operation;
}

public String getChannelId() {
return channelId;
}

public void setChannelId(String channelId) {
this.channelId = channelId;
}

public String getFilterDate() {
return filterDate;
}

public void setFilterDate(String filterDate) {
this.filterDate = filterDate;
}

public String getApiKey() {
return apiKey;
}

public void setApiKey(String apiKey) {
this.apiKey = apiKey;
}

}
