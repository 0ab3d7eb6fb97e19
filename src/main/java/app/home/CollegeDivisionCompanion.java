/*
 * Supplies the CollegeDivisionSerializerImpl singleton as the serializer for CollegeDivisionRef.
 */
package app.home;

import kotlinx.serialization.KSerializer;

public final class CollegeDivisionCompanion {
    public final KSerializer serializer() {
        return CollegeDivisionSerializerImpl.INSTANCE;
    }
}
