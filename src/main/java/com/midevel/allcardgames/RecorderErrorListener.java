/*
 * A MediaRecorder error callback that keeps a reference to the game board activity. Its onError
 * body is empty, so every recorder error it receives goes unhandled.
 */
package com.midevel.allcardgames;

import android.media.MediaRecorder;

class RecorderErrorListener implements android.media.MediaRecorder.OnErrorListener
{
    final GeneralGameBoardActivity activity;
    RecorderErrorListener(GeneralGameBoardActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onError(MediaRecorder mr, int what, int extra)
    {
    }
}
