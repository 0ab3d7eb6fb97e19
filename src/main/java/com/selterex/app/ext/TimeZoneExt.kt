package com.selterex.app.ext

import java.time.Instant
import java.util.TimeZone

/** The zone's offset from UTC at [instant], as "UTC-05:00". */
fun TimeZone.offsetText(instant: Instant): String = "UTC" + toZoneId().rules.getOffset(instant).id.replace("Z", "")
