/*
 * Lets schedule code use SeasonScheduleFileStore under the name SeasonScheduleSource.
 */
package schedule

typealias SeasonScheduleSource = com.selterex.app.provider.SeasonScheduleFileStore
