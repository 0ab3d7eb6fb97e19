/*
 * Serializable value under the serial name conference that holds one int conference id and is both
 * a CodableMarker and a CodableModel. Equality, hash and text form use only that id.
 */
package app.home;

import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;

import util.Strings;

@SerialName("conference")
@Serializable
public final class ConferenceRef implements CodableMarker, CodableModel {
    public static final ConferenceCompanion Companion = new ConferenceCompanion();
    public final int conferenceId;

    public ConferenceRef(int i, int conferenceId) {
        // Bit 0 of i must be set. A mask of 1 builds the object, while 0 reaches Zb.Z_2.l with the
        // serializer's descriptor and then the throw.
        if (1 != (i & 1)) {
            Zb.Z_2.l(i, 1, ConferenceRefSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.conferenceId = conferenceId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConferenceRef)) {
            return false;
        }
        ConferenceRef other = (ConferenceRef) obj;
        return this.conferenceId == other.conferenceId;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so conferenceId 42 hashes to 42, which matches
        // equals on the same field.
        return Integer.hashCode(this.conferenceId);
    }

    @Override
    public final String toString() {
        return Strings.appendClosing(new StringBuilder("Conference(conferenceId="), this.conferenceId, ")");
    }
}
