/*
 * Declares the conference filter, serialized under the type name "conference" with its
 * conferenceId, as one kind of ScheduleFilterLegacy.
 */
package app.home

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@OptIn(ExperimentalSerializationApi::class)
@Serializable
@SerialName("conference")
@JsonClassDiscriminator("type")
public data class Conference(
    public val conferenceId: Int,
) : ScheduleFilterLegacy
