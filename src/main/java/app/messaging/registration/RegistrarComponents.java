/*
 * Component factory whose type picks what d builds from the component container. Type 0 builds a
 * TopicManager; any other type defers to FirebaseMessagingRegistrar.a with the same executor key.
 */
package app.messaging.registration;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import java.util.concurrent.Executor;

public final class RegistrarComponents implements R5.e_2 {
    public final int type;
    public final R5.p_2 executorKey;

    public RegistrarComponents(R5.p_2 qualified, int i) {
        this.type = i;
        this.executorKey = qualified;
    }

    @Override
    public final Object d(Y4.A0_2 componentContainer) {
        switch (this.type) {
            case 0:
                // The executor is looked up with executorKey, the one key this class holds, and
                // the string from L5.g_2.d() becomes TopicManager's str, which seeds L5.c_2.
                return new TopicManager((Context) componentContainer.a(Context.class), ((L5.g_2) componentContainer.a(L5.g_2.class)).d(), componentContainer.f(R5.p_2.a(AdLoadListener.class)), componentContainer.g(B6.b_2.class), (Executor) componentContainer.j(this.executorKey));
            default:
                return FirebaseMessagingRegistrar.a(this.executorKey, componentContainer);
        }
    }
}
