/*
 * Names app.repository.ScheduleFiltersProvider as ScheduleFilterRepository within app.filters.
 */
package app.filters

typealias ScheduleFilterRepository = app.repository.ScheduleFiltersProvider
