/*
 * Declares two getters, one giving a coroutine dispatcher and one a Tb.c_2.
 */
package app.sync;

public interface LockProvider {
   kotlinx.coroutines.CoroutineDispatcher getJson();

   Tb.c_2 getSerializersModule();
}
