/*
 * Stand-in for the YouTube Android Player API (com.google.android.youtube.player), a small
 * working replacement written for this project because no registry serves that library.
 * The base activity of player screens; it adds nothing to android.app.Activity.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
