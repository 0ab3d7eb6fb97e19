package datasource

import app.home.ModelMarker
import app.home.ScheduleMarker

// The tip requests under the names the home feed gives them.
typealias TipEntry = ModelMarker

val ScheduleTip: TipEntry = ScheduleMarker
