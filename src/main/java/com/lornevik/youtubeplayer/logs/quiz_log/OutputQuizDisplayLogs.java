/*
 * Holds the quiz log reply as Gson maps it: a status code and message, five grand totals across
 * all quizzes, and the per-quiz result list. The activity checks responseStatus against 200 before
 * reading the totals and results. Every total is kept as a string and shown as is.
 */
package com.lornevik.youtubeplayer.logs.quiz_log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OutputQuizDisplayLogs {

    @SerializedName("responseStatus")
    @Expose
    private Integer responseStatus;
    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;
    /**
     * The grand totals use the server's capitalised key names, which differ from the camel-case
     * field names.
     */
    @SerializedName("Grand_Total_Quiz_Attend")
    @Expose
    private String grandTotalQuizAttend;
    @SerializedName("Grand_Total_Questions")
    @Expose
    private String grandTotalQuestions;
    @SerializedName("Grand_Total_Correct_Answer")
    @Expose
    private String grandTotalCorrectAnswer;
    @SerializedName("Grand_Total_Wrong_Answer")
    @Expose
    private String grandTotalWrongAnswer;
    @SerializedName("Grand_Total_Not_Attend")
    @Expose
    private String grandTotalNotAttend;
    @SerializedName("Results")
    @Expose
    private List<DisplayQuizLogsModel> results = null;

    public Integer getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(Integer responseStatus) {
        this.responseStatus = responseStatus;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getGrandTotalQuizAttend() {
        return grandTotalQuizAttend;
    }

    public void setGrandTotalQuizAttend(String grandTotalQuizAttend) {
        this.grandTotalQuizAttend = grandTotalQuizAttend;
    }

    public String getGrandTotalQuestions() {
        return grandTotalQuestions;
    }

    public void setGrandTotalQuestions(String grandTotalQuestions) {
        this.grandTotalQuestions = grandTotalQuestions;
    }

    public String getGrandTotalCorrectAnswer() {
        return grandTotalCorrectAnswer;
    }

    public void setGrandTotalCorrectAnswer(String grandTotalCorrectAnswer) {
        this.grandTotalCorrectAnswer = grandTotalCorrectAnswer;
    }

    public String getGrandTotalWrongAnswer() {
        return grandTotalWrongAnswer;
    }

    public void setGrandTotalWrongAnswer(String grandTotalWrongAnswer) {
        this.grandTotalWrongAnswer = grandTotalWrongAnswer;
    }

    public String getGrandTotalNotAttend() {
        return grandTotalNotAttend;
    }

    public void setGrandTotalNotAttend(String grandTotalNotAttend) {
        this.grandTotalNotAttend = grandTotalNotAttend;
    }

    public List<DisplayQuizLogsModel> getResults() {
        return results;
    }

    public void setResults(List<DisplayQuizLogsModel> results) {
        this.results = results;
    }

}
