/*
 * Runs token and pending-topic work as tasks on its executor, and skips both when
 * k0.m_2.k(context) is false. getToken passes 0 to TokenCallable and flushPendingTopics passes 1.
 * The store is built from the context and the string given to the constructor.
 */
package app.messaging.registration;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.Executor;

public final class TopicManager implements AppearanceMode, TopicFlusher {
    public final Context context;
    public final Executor executor;
    public final s6.b_2 publisher;
    public final Set topics;
    public final L5.c_2 store;

    public TopicManager(Context context, String str, Set set, s6.b_2 publisher, Executor executor) {
        this.store = new L5.c_2(context, str);
        this.topics = set;
        this.executor = executor;
        this.publisher = publisher;
        this.context = context;
    }

    @Override
    public final Task getToken() {
        if (!k0.m_2.k(this.context)) {
            // Returns an already-completed task holding an empty string, so callers still get a
            // Task to wait on.
            return Tasks.forResult("");
        }
        TokenCallable tokenCallable = new TokenCallable(this, 0);
        Executor executor = this.executor;
        return Tasks.call(executor, tokenCallable);
    }

    @Override
    public final void flushPendingTopics() {
        // With an empty topic set nothing is scheduled; the completed task made here is discarded.
        if (this.topics.size() <= 0) {
            Tasks.forResult(null);
            return;
        }
        if (!k0.m_2.k(this.context)) {
            Tasks.forResult(null);
            return;
        }
        TokenCallable tokenCallable = new TokenCallable(this, 1);
        Tasks.call(this.executor, tokenCallable);
    }
}
