/*
 * Lets repository code use app.repository.ScheduleFiltersProvider under the name
 * ScheduleFilterRepository.
 */
package repository

typealias ScheduleFilterRepository = app.repository.ScheduleFiltersProvider
