/*
 * Receives a tapped list row's view and its adapter position.
 */
package com.lornevik.youtubeplayer.campustv;

import android.view.View;

public interface RecyclerViewClickListener {

    void onClick(View view, int position);

}
