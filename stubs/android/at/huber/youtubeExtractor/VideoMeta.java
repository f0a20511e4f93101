/*
 * Stand-in for android-youtubeExtractor (at.huber.youtubeExtractor), a small working
 * replacement written for this project because no registry serves that library.
 * Handed to onExtractionComplete beside the streams; the app reads nothing from it.
 */
package at.huber.youtubeExtractor;

public class VideoMeta {

    VideoMeta() {
    }
}
