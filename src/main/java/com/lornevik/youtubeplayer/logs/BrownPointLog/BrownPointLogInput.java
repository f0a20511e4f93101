/*
 * Builds a request body that Gson writes with the keys school_id, entity_id and user_id. It has
 * setters only; a field never set stays null, and Gson's default output omits null fields.
 */
package com.lornevik.youtubeplayer.logs.BrownPointLog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrownPointLogInput {
    @SerializedName("school_id")
    @Expose
    private String schoolId;
    @SerializedName("entity_id")
    @Expose
    private String entityId;
    @SerializedName("user_id")
    @Expose
    private String userId;

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
