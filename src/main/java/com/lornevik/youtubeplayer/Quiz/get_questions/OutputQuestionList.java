/*
 * Declares no fields or methods, so Gson maps nothing into it.
 */
package com.lornevik.youtubeplayer.Quiz.get_questions;

public class OutputQuestionList {
}
