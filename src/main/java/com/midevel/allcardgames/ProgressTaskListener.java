/*
 * Callbacks that `ProgressTask` invokes on the attached activity to report start, progress (steps
 * 0 to 99), finish or cancellation.
 */
package com.midevel.allcardgames;

interface ProgressTaskListener {
    void onTaskStart();
    void onTaskCancel();
    void onTaskFinish();
    void onTaskProgress(int progress);
}
