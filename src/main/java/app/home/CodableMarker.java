package app.home;

import kotlinx.serialization.Serializable;

/**
 * Implemented alongside CodableModel by the Ref classes, PollRef and TeamFavorites.
 */
@ac.g_2
@Serializable
public interface CodableMarker {
    CodableMarkerCompanion Companion = CodableMarkerCompanion.INSTANCE;
}
