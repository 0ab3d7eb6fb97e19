package provider

// The app services under the package TeamScheduleViewModel imports them from.
typealias AppInfo = app.core.AppInfo
typealias ScheduleProvider = app.core.ScheduleProvider
