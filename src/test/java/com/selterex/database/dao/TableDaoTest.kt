/*
 * Checks the app's JSON cache, the conference, division and league DAOs on the shared database
 * helper, and JsonSerializer. The cache keeps the last JSON string per key; a null write is
 * ignored unless removeIfNull is set, in which case the key is deleted. League rows read back
 * equal to what was saved until removeAll empties each table. The serializer writes lists by their
 * element class and gives null instead of throwing on malformed input.
 */
package com.selterex.database.dao

import app.di.appComponent
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.league.CollegeDivision
import com.selterex.domain.model.league.Conference
import com.selterex.domain.model.league.Division
import com.selterex.domain.model.league.League
import database.DatabaseHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cache, conference, division and league tables. */
@RunWith(RobolectricTestRunner::class)
class TableDaoTest {
    private val component = appComponent()
    private val helper = component.sqLiteHelper.get() as DatabaseHelper
    private val serializer = JsonSerializer()

    @Test
    fun cacheKeepsTheLastJsonUntilRemoved() = runBlocking {
        val cache = component.json()
        cache.save("[1]", "standings", removeIfNull = false)
        cache.save("[2]", "standings", removeIfNull = false)
        // A null write without removeIfNull leaves the stored [2] in place.
        cache.save(null, "standings", removeIfNull = false)
        assertEquals("[2]", cache.jsonFor("standings"))

        cache.save(null, "standings", removeIfNull = true)
        assertNull(cache.jsonFor("standings"))
    }

    @Test
    fun leagueRowsReadBackWholeUntilRemoved() = runBlocking {
        val conferences = ConferenceDao(helper, serializer)
        val divisions = DivisionDao(helper, serializer)
        val leagues = LeagueDao(helper, serializer)
        // Each read-back is compared whole, so every field of these rows must survive storage.
        val conference = Conference(1, 5, "National League", "NL", CollegeDivision.FBS)
        val division = Division(2, 5, 1, "NL East", "East")
        conferences.save(listOf(conference))
        divisions.save(listOf(division))
        leagues.save(listOf(League(5, 2024)))

        assertEquals(listOf(conference), conferences.conferences())
        assertEquals(listOf(division), divisions.divisions())
        assertEquals(listOf(League(5, 2024)), leagues.leagues())

        conferences.removeAll()
        divisions.removeAll()
        leagues.removeAll()
        // One sum covers all three tables, so zero means each of them is empty.
        assertEquals(0, conferences.conferences().size + divisions.divisions().size + leagues.leagues().size)
    }

    @Test
    fun serializerWritesListsByElementClassAndGivesNullForBadJson() {
        // A list is written, using the given element class, as a JSON array of objects.
        assertEquals("""[{"id":5,"season":2024}]""", serializer.serialize(listOf(League(5, 2024)), League::class.java))
        // A truncated object gives null rather than an exception.
        assertNull(serializer.deserialize("{", League::class.java))
    }
}
