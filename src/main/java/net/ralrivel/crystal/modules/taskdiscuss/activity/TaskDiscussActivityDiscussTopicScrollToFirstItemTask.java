/*
 * Waits, then asks the activity's list layout manager to show adapter position 1.
 */
package net.ralrivel.crystal.modules.taskdiscuss.activity;

/**
 *
 * 延迟300毫秒后将recyclerView滚动到位置1
 */
class TaskDiscussActivityDiscussTopicScrollToFirstItemTask implements Runnable {
    final TaskDiscussActivity.DiscussTopicViewHolder holder;

    TaskDiscussActivityDiscussTopicScrollToFirstItemTask(TaskDiscussActivity.DiscussTopicViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        try {
            // Blocks the running thread for the delay, so posting this to the UI thread would
            // freeze it; an interrupt prints the trace and ends the wait.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // The scroll is handed to the UI thread because the list may only be changed there.
        holder.activity.runOnUiThread(() -> holder.activity.mTempRcv.getLayoutManager().scrollToPosition(1));
    }
}
