/*
 * Maps the JSON of a login reply through Gson: responseStatus and responseMessage give the
 * outcome, and the user_detail and user_details_info objects become UserDatil and UserDetailsInfo.
 * The class has only getters, so its fields are filled when Gson parses the reply, and any absent
 * key leaves its field null.
 */
package com.lornevik.youtubeplayer.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutputLogin {
    @SerializedName("responseStatus")
    @Expose
    private Integer responseStatus;
    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("user_detail")
    @Expose
    private UserDatil userDatil;
    @SerializedName("user_details_info")
    @Expose
    private UserDetailsInfo userDetailsInfo;
    @SerializedName("entity_type_id")
    @Expose
    private String entityTypeId;

    public Integer getResponseStatus() {
        return responseStatus;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public UserDatil getUserDatil() {
        return userDatil;
    }

    public UserDetailsInfo getUserDetailsInfo() {
        return userDetailsInfo;
    }

    public String getEntityTypeId() {
        return entityTypeId;
    }
}
