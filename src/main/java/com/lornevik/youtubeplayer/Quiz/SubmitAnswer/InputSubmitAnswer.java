/*
 * Declares no fields or methods, so it carries no data.
 */
package com.lornevik.youtubeplayer.Quiz.SubmitAnswer;

public class InputSubmitAnswer {
}
