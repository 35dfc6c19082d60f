/*
 * MediaRecorder info callback with an empty onInfo, so every info event the recorder reports is
 * ignored.
 */
package com.midevel.allcardgames;

import android.media.MediaRecorder;

class RecorderInfoListener implements MediaRecorder.OnInfoListener {
    final GeneralGameBoardActivity activity;

    RecorderInfoListener(GeneralGameBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
    }
}
