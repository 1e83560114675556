/*
 * Waits, then shifts the activity's list down by the topic container's height.
 */
package net.ralrivel.crystal.modules.taskdiscuss.activity;

/**
 * 延迟500毫秒后将recyclerView向下滚动topicContainerLl高度的距离
 */
class TaskDiscussActivityDiscussTopicScrollByHeightTask implements Runnable {

    final TaskDiscussActivity.DiscussTopicViewHolder holder;

    TaskDiscussActivityDiscussTopicScrollByHeightTask(TaskDiscussActivity.DiscussTopicViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        try {
            // Blocks the running thread, so the task should run off the UI thread; an interrupt
            // only prints the trace and cuts the wait short.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // The current height is read when the posted lambda runs, so a container laid out during
        // the wait is measured at its real size.
        holder.activity.runOnUiThread(() -> holder.activity.mTempRcv.scrollBy(0,holder.topicContainerLl.getHeight()));
    }
}
