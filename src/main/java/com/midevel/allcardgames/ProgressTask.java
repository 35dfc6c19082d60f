package com.midevel.allcardgames;

import android.os.AsyncTask;
import android.os.SystemClock;

/**
 * Reports 100 steps of 100 ms each, about 10 seconds in all.
 */
class ProgressTask extends AsyncTask<Void, Integer, Void> {


    // A reference to the owning fragment
    final ProgressTaskFragment owner;

    ProgressTask(ProgressTaskFragment owner) {

// Save the reference to the owning fragment
        this.owner = owner;
    }

    // Run on the UI thread before execution
    @Override
    protected void onPreExecute() {

        // listener is null between onDetach and the next onAttach, so events in that gap are lost.
        if (owner.listener != null) {
            owner.listener.onTaskStart();
        }
    }

    // The actual worker running on a background thread
    @Override
    protected Void doInBackground(Void... params) {

// Report progress in 100 steps unless cancelled
        for (int i = 0; !isCancelled() && i < 100; i++) {

            // Progress values run 0 to 99, so listeners never see 100. Cancellation is checked
            // before each step, so it takes effect within one sleep.
            SystemClock.sleep(100);

// This will call 'onProgressUpdate' on
// the UI thread every-time it is executed
            publishProgress(i);
        }

        return null;
    }

    // Run on the UI thread after a progress update
    @Override
    protected void onProgressUpdate(Integer... step) {
        if (owner.listener != null) {
            owner.listener.onTaskProgress(step[0]);
        }
    }

    // Some task has finished running
    @Override
    protected void onPostExecute(Void result) {
        if (owner.listener != null) {
            owner.listener.onTaskFinish();
        }
    }

    // The task was cancelled
    @Override
    protected void onCancelled() {
        // Once cancel is requested, AsyncTask calls this instead of onPostExecute, so a listener
        // gets finish or cancel, not both.
        if (owner.listener != null) {
            owner.listener.onTaskCancel();
        }
    }
}
