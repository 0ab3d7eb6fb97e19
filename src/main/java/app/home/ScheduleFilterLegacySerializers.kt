/*
 * Roots a sealed, polymorphically serialized family of legacy schedule filters; their JSON names
 * the subtype, such as "conference", under the "type" key.
 */
package app.home

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@OptIn(ExperimentalSerializationApi::class)
@Serializable
@SerialName("com.selterex.app.provider.ScheduleFilterLegacy")
@JsonClassDiscriminator("type")
public sealed interface ScheduleFilterLegacy
