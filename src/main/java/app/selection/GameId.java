/*
 * Wraps an int game id as a TargetId with value equality, so two GameIds are equal exactly when
 * their ids match.
 */
package app.selection;

import util.Strings;

public final class GameId implements TargetId {
    public final int gameId;

    public GameId(int gameId) {
        this.gameId = gameId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GameId)) return false;
        GameId gameId = (GameId) other;
        return this.gameId == gameId.gameId;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the hash equals the id.
        return Integer.hashCode(gameId);
    }

    @Override
    public final String toString() {
        // Passes the prefix "Game(id=", the id and ")" to Strings.appendClosing.
        return Strings.appendClosing(new StringBuilder("Game(id="), gameId, ")");
    }
}
