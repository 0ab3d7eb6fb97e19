package com.selterex.domain.model.schedule.filter

import app.home.CodableModel

/** One entry of the older stored filter list ("scheduleFilters"): a conference, team, poll... ref. */
typealias ScheduleFilter = CodableModel
