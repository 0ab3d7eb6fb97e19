/*
 * A ThemeOption value keyed by an int id. Equality and the hash code depend only on id, so two
 * instances with the same id are interchangeable in sets and maps, and toString builds its text
 * from the id.
 */
package app.settings;

public final class ThemeOptionTeam implements ThemeOption {

    public final int id;

    public ThemeOptionTeam(int id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ThemeOptionTeam)) {
            return false;
        }
        ThemeOptionTeam other = (ThemeOptionTeam) object;
        return this.id == other.id;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(id);
    }

    @Override
    public final String toString() {
        return text.StringBuilders.appendAndClose(new StringBuilder("ThemeOptionTeam(id="), this.id, ")");
    }
}
