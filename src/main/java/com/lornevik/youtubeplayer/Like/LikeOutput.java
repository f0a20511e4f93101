/*
 * Declares no fields or methods, so Gson maps nothing into it.
 */
package com.lornevik.youtubeplayer.Like;

public class LikeOutput {
}
