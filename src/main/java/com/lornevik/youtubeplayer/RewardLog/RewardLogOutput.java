/*
 * Declares no fields or methods, so Gson maps nothing into it.
 */
package com.lornevik.youtubeplayer.RewardLog;

public class RewardLogOutput {
}
