/*
 * Runs work on a wrapped ExecutorService in two ways. execute hands a runnable straight over,
 * while schedule appends it to a chain of Play services Tasks, so each scheduled runnable waits
 * for the task before it. lock guards the replacement of tail, so concurrent schedule calls still
 * form one chain.
 */
package app.tasks;

import continuations.SerialTask;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
    public final Object lock = new Object();

    public final ExecutorService executor;
    /**
     * Starts as an already completed task, so the first scheduled runnable can start at once.
     */
    public Task tail = Tasks.forResult(null);

    public SerialExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Bypasses the chain, so runnables passed here may run alongside scheduled ones.
        this.executor.execute(runnable);
    }

    // Chains the runnable after the previously scheduled work.
    public final Task schedule(Runnable runnable) {
        synchronized (this.lock) {
            // continueWithTask fires once tail completes, whether it succeeded or failed. The new
            // task becomes the tail and is also returned to the caller.
            return (this.tail = this.tail.continueWithTask(this.executor, new SerialTask(runnable, 22)));
        }
    }
}
