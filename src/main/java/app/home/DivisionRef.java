/*
 * Serializable value under the serial name division that holds one int division id and is both a
 * CodableMarker and a CodableModel. Equality, hash and text form use only that id.
 */
package app.home;

import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;

import util.Strings;

@SerialName("division")
@Serializable
public final class DivisionRef implements CodableMarker, CodableModel {
    public static final DivisionCompanion Companion = new DivisionCompanion();
    public final int divisionId;

    public DivisionRef(int i, int divisionId) {
        // Bit 0 of i must be set. For example, i = 3 passes, while i = 2 goes to Zb.Z_2.l with
        // DivisionSerializer's descriptor and then the throw.
        if (1 != (i & 1)) {
            Zb.Z_2.l(i, 1, DivisionSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.divisionId = divisionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DivisionRef)) {
            return false;
        }
        DivisionRef other = (DivisionRef) obj;
        return this.divisionId == other.divisionId;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the id itself, so divisionId 7 hashes to 7, in line with
        // equals.
        return Integer.hashCode(this.divisionId);
    }

    @Override
    public final String toString() {
        return Strings.appendClosing(new StringBuilder("Division(divisionId="), this.divisionId, ")");
    }
}
