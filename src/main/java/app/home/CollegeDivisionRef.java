/*
 * Serializable value under the serial name collegeDivision that wraps one CollegeDivision and is
 * both a CodableMarker and a CodableModel. The constructor takes an int bit mask, and equality,
 * hash and string form all depend only on the wrapped division.
 */
package app.home;

import com.selterex.domain.model.league.CollegeDivision;

import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;

@SerialName("collegeDivision")
@Serializable
public final class CollegeDivisionRef implements CodableMarker, CodableModel {
    public static final CollegeDivisionCompanion Companion = new CollegeDivisionCompanion();
    public final CollegeDivision collegeDivision;

    public CollegeDivisionRef(int i, CollegeDivision collegeDivision) {
        // Bit 0 of i must be set. For example, i = 1 or 3 passes, while i = 0 or 2 calls Zb.Z_2.l
        // with the mask, 1 and the serializer's descriptor and then throws, so no object is built.
        if (1 != (i & 1)) {
            Zb.Z_2.l(i, 1, CollegeDivisionSerializerImpl.INSTANCE.getDescriptor());
            throw null;
        }
        this.collegeDivision = collegeDivision;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollegeDivisionRef)) {
            return false;
        }
        CollegeDivisionRef other = (CollegeDivisionRef) obj;
        // Uses ==, so two refs are equal only when they hold the same CollegeDivision instance.
        return this.collegeDivision == other.collegeDivision;
    }

    @Override
    public final int hashCode() {
        // Hashes the wrapped division, which keeps hashCode consistent with equals; it needs
        // collegeDivision to be non-null.
        return this.collegeDivision.hashCode();
    }

    @Override
    public final String toString() {
        return "CollegeDivision(collegeDivision=" + this.collegeDivision + ")";
    }
}
