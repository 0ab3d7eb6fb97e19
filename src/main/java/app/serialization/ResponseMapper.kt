package app.serialization

typealias ResponseMapper = com.selterex.data.serialization.JsonSerializer
