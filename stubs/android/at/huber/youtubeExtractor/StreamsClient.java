/*
 * Stand-in for android-youtubeExtractor (at.huber.youtubeExtractor), a small working
 * replacement written for this project because no registry serves that library.
 * Shared by both extractors in place of the video site: takes the v= parameter of the watch
 * URL and asks the replacement server, GET <api_base_url>videos/<id>/streams, which answers
 * {"title": "...", "streams": {"22": "<url>", "18": "<url>"}} (itag -> URL). It reads no web
 * pages, lists only the streams the server lists and caches nothing.
 */
package at.huber.youtubeExtractor;

import android.content.Context;
import android.net.Uri;
import android.util.SparseArray;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

class StreamsClient {

    private final String baseUrl;
    String videoId;
    String title;

    /** Reads the app's api_base_url string, e.g. http://127.0.0.1:8080/ */
    StreamsClient(Context context) {
        int id = context.getResources().getIdentifier("api_base_url", "string", context.getPackageName());
        baseUrl = context.getString(id);
    }

    /** Runs on the background thread; any failure gives null. */
    SparseArray<YtFile> fetch(String watchUrl) {
        try {
            videoId = Uri.parse(watchUrl.trim()).getQueryParameter("v");
            if (videoId == null) {
                return null;
            }
            URL url = new URL(baseUrl + "videos/" + Uri.encode(videoId) + "/streams");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
                JsonObject reply = JsonParser.parseReader(reader).getAsJsonObject();
                reader.close();
                if (reply.has("title") && !reply.get("title").isJsonNull()) {
                    title = reply.get("title").getAsString();
                }
                SparseArray<YtFile> files = new SparseArray<>();
                for (Map.Entry<String, JsonElement> stream : reply.getAsJsonObject("streams").entrySet()) {
                    files.put(Integer.parseInt(stream.getKey()), new YtFile(stream.getValue().getAsString()));
                }
                return files;
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
