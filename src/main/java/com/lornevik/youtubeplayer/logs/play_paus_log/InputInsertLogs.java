/*
 * Declares an empty class with no fields or methods.
 */
package com.lornevik.youtubeplayer.logs.play_paus_log;

public class InputInsertLogs {
}
