/*
 * Stand-in for android-youtubeExtractor (at.huber.youtubeExtractor), a small working
 * replacement written for this project because no registry serves that library.
 * Takes the watch URL given to execute, asks the replacement server for the streams (see
 * StreamsClient) and hands them, keyed by itag, to onExtractionComplete on the main thread;
 * on any failure both arguments are null.
 */
package at.huber.youtubeExtractor;

import android.content.Context;
import android.os.AsyncTask;
import android.util.SparseArray;

public abstract class YouTubeExtractor extends AsyncTask<String, Void, SparseArray<YtFile>> {

    private final StreamsClient client;

    public YouTubeExtractor(Context context) {
        client = new StreamsClient(context);
    }

    @Override
    protected SparseArray<YtFile> doInBackground(String... params) {
        return client.fetch(params[0]);
    }

    @Override
    protected void onPostExecute(SparseArray<YtFile> ytFiles) {
        VideoMeta videoMeta = ytFiles == null ? null : new VideoMeta();
        onExtractionComplete(ytFiles, videoMeta);
    }

    protected abstract void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta);
}
