/*
 * Stand-in for the YouTube Android Player API (com.google.android.youtube.player), a small
 * working replacement written for this project because no registry serves that library.
 * The stand-in player never fails to initialize, so these values only exist for the app's
 * failure callback; the error dialog is a plain message box with the value's name.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING,
    NETWORK_ERROR,
    INTERNAL_ERROR;

    /** Only a missing service is something the user can fix. */
    public boolean isUserRecoverableError() {
        return this == SERVICE_MISSING;
    }

    /** requestCode is not used: the dialog only shows the error and closes. */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage(name())
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
