/*
 * Waits, then scrolls the activity's list so that adapter position 1 is shown.
 */
package net.ralrivel.crystal.modules.taskdiscuss.activity;

/**
 * 延迟300毫秒后再次将recyclerView滚动到位置1
 */
class TaskDiscussActivityDiscussTopicScrollToFirstItemRetryTask implements Runnable {

    final TaskDiscussActivity.DiscussTopicViewHolder holder;

    TaskDiscussActivityDiscussTopicScrollToFirstItemRetryTask(TaskDiscussActivity.DiscussTopicViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {

        try {
            // The sleep blocks the thread that runs the task; an interrupt just prints the trace
            // and lets the scroll go ahead early.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Position 1 is the second adapter item, since index 0 comes first; the layout manager
        // decides where the item appears.
        holder.activity.runOnUiThread(() -> holder.activity.mTempRcv.getLayoutManager().scrollToPosition(1));
    }
}
