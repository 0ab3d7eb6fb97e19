/*
 * Wraps an int team id as a TargetId with value equality, so two TeamIds are equal exactly when
 * their ids match.
 */
package app.selection;

import util.Strings;

public final class TeamId implements TargetId {
    public final int teamId;

    public TeamId(int teamId) {
        this.teamId = teamId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TeamId)) return false;
        TeamId teamId = (TeamId) other;
        return this.teamId == teamId.teamId;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the hash equals the id.
        return Integer.hashCode(teamId);
    }

    @Override
    public final String toString() {
        // Passes the prefix "Team(id=", the id and ")" to Strings.appendClosing.
        return Strings.appendClosing(new StringBuilder("Team(id="), teamId, ")");
    }
}
