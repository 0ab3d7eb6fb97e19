/*
 * Joins two Play services Tasks into one result. Both tasks report to a single RaceCallback that
 * holds the completion source, a shared AtomicBoolean flag and the cancellation source, and the
 * returned task is the completion source's task.
 */
package app.tasks;

import callbacks.RaceCallback;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import executors.TaskExecutor;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaskRace {
    public static final TaskExecutor directExecutor = new TaskExecutor(0);

    public static Task race(Task task1, Task task2) {
        CancellationTokenSource source = new CancellationTokenSource();
        // Built with the source's token, so cancelling that source cancels the returned task.
        TaskCompletionSource completion = new TaskCompletionSource(source.getToken());
        AtomicBoolean ab = new AtomicBoolean(false);
        // One callback is shared by both tasks so they settle the same completion source.
        RaceCallback cb = new RaceCallback(completion, ab, source, 1);

        // Registration order does not fix the outcome; each task reaches cb when it completes, on
        // directExecutor.
        task1.continueWithTask(directExecutor, cb);
        task2.continueWithTask(directExecutor, cb);

        return completion.getTask();
    }
}
