/*
 * Stand-in for android-youtubeExtractor (at.huber.youtubeExtractor), a small working
 * replacement written for this project because no registry serves that library.
 * Takes the watch URL given to execute, asks the replacement server for the streams (see
 * StreamsClient) and hands the id, title and streams keyed by itag to onUrisAvailable on the
 * main thread; on any failure ytFiles is null.
 */
package at.huber.youtubeExtractor;

import android.content.Context;
import android.os.AsyncTask;
import android.util.SparseArray;

public abstract class YouTubeUriExtractor extends AsyncTask<String, Void, SparseArray<YtFile>> {

    private final StreamsClient client;

    public YouTubeUriExtractor(Context context) {
        client = new StreamsClient(context);
    }

    @Override
    protected SparseArray<YtFile> doInBackground(String... params) {
        return client.fetch(params[0]);
    }

    @Override
    protected void onPostExecute(SparseArray<YtFile> ytFiles) {
        onUrisAvailable(client.videoId, client.title, ytFiles);
    }

    public abstract void onUrisAvailable(String videoId, String videoTitle, SparseArray<YtFile> ytFiles);
}
