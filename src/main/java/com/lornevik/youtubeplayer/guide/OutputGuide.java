/*
 * Response for a channel's programme guide: responseStatus and the programme_schedule array, with
 * each entry a ProgrammeSchedule. The list is null if that key is absent.
 */
package com.lornevik.youtubeplayer.guide;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OutputGuide {
    @SerializedName("responseStatus")
    @Expose
    private Integer responseStatus;
    @SerializedName("programme_schedule")
    @Expose
    private List<ProgrammeSchedule> programmeSchedule;

    public Integer getResponseStatus() {
        return responseStatus;
    }

    public List<ProgrammeSchedule> getProgrammeSchedule() {
        return programmeSchedule;
    }
}
