/*
 * Callback contracts: a general observer that takes any object, plus player end and item-click
 * events.
 */
package com.lornevik.youtubeplayer.exoplayer;

public interface CallBacks {
    void callbackObserver(final Object obj);
    interface playerCallBack {
        void onPlayingEnd();
        void onItemClickOnItem(Integer integer);
    }
}
