package com.midevel.allcardgames;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

/**
 * Retained fragment with no UI that owns a ProgressTask, so the task outlives activity recreation.
 */
public class ProgressTaskFragment extends Fragment {

    // Reference to the listener, used to inform the activity
// This reference should always be valid, even after a
// device orientation change
    ProgressTaskListener listener;

    // The actual background task
    private ProgressTask loadTask;

    // Our own lifecycle
    @Override
    public void onAttach(Activity activity) {
        // The host activity must implement ProgressTaskListener, or the cast below throws
        // ClassCastException.
        super.onAttach(activity);

// Save the reference to the listener
        listener = (ProgressTaskListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

// Tell the framework to try to keep this fragment around
// during a configuration change
        setRetainInstance(true);

// Create and execute the background task
        loadTask = new ProgressTask(this);
        // With the instance retained, onCreate does not run again on rotation, so the task starts
        // only once.
        loadTask.execute();
    }

    @Override
    public void onDetach() {
        // Until the next onAttach, ProgressTask's null checks drop any callbacks.
        super.onDetach();

// We will simply dereference the listener here:
        listener = null;
    }

}
