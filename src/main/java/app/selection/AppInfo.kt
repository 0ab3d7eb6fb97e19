package app.selection

typealias AppInfo = app.core.AppInfo
