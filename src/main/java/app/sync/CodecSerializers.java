/*
 * Hands back the shared CodecModelSerializer.INSTANCE, typed as Vb.b_2.
 */
package app.sync;

public final class CodecSerializers {
   public final Vb.b_2 serializer() {
      return CodecModelSerializer.INSTANCE;
   }
}
