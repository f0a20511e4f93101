/*
 * Request body carrying only a school id, which Gson writes under the "school_id" key.
 */
package com.lornevik.youtubeplayer.ConnectToSmartCookie.SchoolIdValidation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InputValidateSchool {
    @SerializedName("school_id")
    @Expose
    private String schoolId;

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }
}
