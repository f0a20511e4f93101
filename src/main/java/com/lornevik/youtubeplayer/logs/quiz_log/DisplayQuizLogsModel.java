/*
 * Maps one quiz log entry: test_name plus the total_question, correct_answer, wrong_answer and
 * not_answer counts. The counts are Strings, so Gson keeps a JSON number as its text and callers
 * must parse it before doing arithmetic; a missing key gives null.
 */
package com.lornevik.youtubeplayer.logs.quiz_log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DisplayQuizLogsModel {
    @SerializedName("test_name")
    @Expose
    private String testName;
    @SerializedName("total_question")
    @Expose
    private String totalQuestion;
    @SerializedName("correct_answer")
    @Expose
    private String correctAnswer;
    @SerializedName("wrong_answer")
    @Expose
    private String wrongAnswer;
    @SerializedName("not_answer")
    @Expose
    private String notAnswer;

    public String getTestName() {
        return testName;
    }

    public String getTotalQuestion() {
        return totalQuestion;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public String getWrongAnswer() {
        return wrongAnswer;
    }

    public String getNotAnswer() {
        return notAnswer;
    }
}
