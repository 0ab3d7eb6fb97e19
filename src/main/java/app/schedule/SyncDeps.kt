package app.schedule

/** What the schedule reset's steps (app.schedule.sync) run on: the season schedule's resetter. */
internal typealias SyncDeps = reset.SeasonScheduleResetter
