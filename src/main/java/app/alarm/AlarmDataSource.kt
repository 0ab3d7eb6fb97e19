package app.alarm

/** The JSON codec that writes and reads the default alarm. */
typealias AlarmDataSource = com.selterex.data.serialization.JsonSerializer
