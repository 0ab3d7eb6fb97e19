/*
 * Wraps a CollegeDivision for kotlinx.serialization, encoding it through
 * CollegeDivisionSerializer.
 */
package app.home

import com.selterex.domain.model.league.CollegeDivision
import com.selterex.domain.model.league.CollegeDivisionSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * When encoded polymorphically as JSON, it is tagged "collegeDivision" under the discriminator key
 * "_".
 */
@Serializable
@SerialName("collegeDivision")
@JsonClassDiscriminator("_")
data class CollegeDivisionRef(
    @Serializable(with = CollegeDivisionSerializer::class) val collegeDivision: CollegeDivision
) : CodableMarker, CodableModel
