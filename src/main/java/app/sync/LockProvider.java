package app.sync;

/**
 * Implementers supply both a JSON object and a serializers module through these two getters.
 */
public interface LockProvider {
   Kb.u_2 getJson();

   Tb.c_2 getSerializersModule();
}
