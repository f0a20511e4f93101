/*
 * One question and its answer, which Gson reads from the question and answer keys of each
 * question_list element.
 */
package com.lornevik.youtubeplayer.support;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionList {
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("answer")
    @Expose
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
