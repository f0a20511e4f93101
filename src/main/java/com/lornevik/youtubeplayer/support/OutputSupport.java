/*
 * A reply that Gson fills from JSON: a status code, a message, and the question_list array, with
 * each element read into a QuestionList.
 */
package com.lornevik.youtubeplayer.support;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OutputSupport {
    /**
     * An Integer, not an int, so it stays null when the reply has no responseStatus.
     */
    @SerializedName("responseStatus")
    @Expose
    private Integer responseStatus;
    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;
    /**
     * Null, not empty, when the reply has no question_list key.
     */
    @SerializedName("question_list")
    @Expose
    private List<QuestionList> questionList;

    public Integer getResponseStatus() {
        return responseStatus;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<QuestionList> getQuestionList() {
        return questionList;
    }
}
