/*
 * Declares one shared static key type constant, labelled CELL.
 */
package app.cell;

import key.KeyType;

public abstract class CellMarker {

    /**
     * Created once at class load and shared by all users.
     */
    public static final KeyType cellType = new KeyType("CELL", true);
}
