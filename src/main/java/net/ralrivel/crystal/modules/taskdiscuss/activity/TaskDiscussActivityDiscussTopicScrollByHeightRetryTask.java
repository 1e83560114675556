/*
 * Scrolls the activity's list down by the topic container's height after a delay.
 */
package net.ralrivel.crystal.modules.taskdiscuss.activity;

/**
 * 延迟500毫秒后再次将recyclerView向下滚动topicContainerLl高度的距离
 */
class TaskDiscussActivityDiscussTopicScrollByHeightRetryTask implements Runnable {

    final TaskDiscussActivity.DiscussTopicViewHolder holder;

    TaskDiscussActivityDiscussTopicScrollByHeightRetryTask(TaskDiscussActivity.DiscussTopicViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        try {
            // The sleep blocks whichever thread runs the task; if interrupted, the trace is
            // printed and the scroll happens sooner.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Height is read when the scroll runs on the UI thread: a 240 px container scrolls the
        // list by 240 px, and a container not yet laid out (height 0) does not move it.
        holder.activity.runOnUiThread(() -> holder.activity.mTempRcv.scrollBy(0,holder.topicContainerLl.getHeight()));
    }
}
