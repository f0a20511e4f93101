/*
 * Maps the user_detail object of a login reply, keeping only its id as a string.
 */
package com.lornevik.youtubeplayer.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDatil {
    @SerializedName("id")
    @Expose
    private String id;

    public String getId() {
        return id;
    }
}
