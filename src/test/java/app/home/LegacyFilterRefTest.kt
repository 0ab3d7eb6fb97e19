/*
 * Checks that each kind of legacy schedule-filter reference encodes through the CodableMarker
 * polymorphic serializer into JSON with an "_" discriminator naming its kind, and decodes back to
 * an equal list.
 */
package app.home

import com.selterex.domain.model.league.CollegeDivision
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class LegacyFilterRefTest {
    @Test
    fun legacyRefsRoundTripThroughTheirDiscriminatedSerializers() {
        val refs = listOf(
            ConferenceRef(1, 3), DivisionRef(1, 4), TeamRef(1, 5),
            CollegeDivisionRef(CollegeDivision.FCS), PollRef.INSTANCE, TeamFavorites.INSTANCE,
        )
        val json = Json.encodeToString(ListSerializer(CodableMarker.serializer()), refs)

        assertEquals(
            """[{"_":"conference","conferenceId":3},{"_":"division","divisionId":4},{"_":"team","teamId":5},""" +
                """{"_":"collegeDivision","collegeDivision":"fcs"},{"_":"rankings"},{"_":"favorites"}]""",
            json,
        )
        // Decoding goes through CodableModel's serializer rather than the encoding one, so the two
        // must agree on every discriminator name and field.
        assertEquals(refs, Json.decodeFromString(ListSerializer(CodableModel.serializer()), json))
    }
}
