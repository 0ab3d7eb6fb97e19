/*
 * Serializable value under the serial name team that holds one int team id and is both a
 * CodableMarker and a CodableModel. Equality, hash and text form use only that id.
 */
package app.home;

import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;

import util.Strings;

@SerialName("team")
@Serializable
public final class TeamRef implements CodableMarker, CodableModel {
    public static final TeamCompanion Companion = new TeamCompanion();
    public final int teamId;

    public TeamRef(int i, int teamId) {
        // Bit 0 of i must be set. A mask of 1 builds the ref, while 0 goes to Zb.Z_2.l with
        // TeamIdSerializer's descriptor and then the throw.
        if (1 != (i & 1)) {
            Zb.Z_2.l(i, 1, TeamIdSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.teamId = teamId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamRef)) {
            return false;
        }
        TeamRef other = (TeamRef) obj;
        return this.teamId == other.teamId;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the id itself, so teamId 12 hashes to 12, in line with equals.
        return Integer.hashCode(this.teamId);
    }

    @Override
    public final String toString() {
        return Strings.appendClosing(new StringBuilder("Team(teamId="), this.teamId, ")");
    }
}
