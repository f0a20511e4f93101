/*
 * Stand-in for android-youtubeExtractor (at.huber.youtubeExtractor), a small working
 * replacement written for this project because no registry serves that library.
 * The video id and title the replacement server gave with the streams; nothing else.
 */
package at.huber.youtubeExtractor;

public class VideoMeta {

    private final String videoId;
    private final String title;

    VideoMeta(String videoId, String title) {
        this.videoId = videoId;
        this.title = title;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }
}
