/*
 * Waits, then scrolls the activity's list to adapter position 1, using the activity directly
 * instead of a holder.
 */
package net.ralrivel.crystal.modules.taskdiscuss.activity;

/**
 *
 * 延迟300毫秒后将recyclerView滚动到位置1
 */
class TaskDiscussActivityScrollToFirstItemTask implements Runnable{
    final TaskDiscussActivity activity;

    TaskDiscussActivityScrollToFirstItemTask(TaskDiscussActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Sleeps on the running thread; an interrupt prints the trace and the scroll happens
            // at once.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Posted to the UI thread, where the list may be changed.
        activity.runOnUiThread(() -> activity.mTempRcv.getLayoutManager().scrollToPosition(1));
    }
}
