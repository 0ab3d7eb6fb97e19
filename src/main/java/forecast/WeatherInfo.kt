package forecast

import com.selterex.domain.model.game.GameWeather

/** A game's weather as the schedule rows show it, e.g. "72°F Sunny". */
data class WeatherInfo(val text: String)

/** The temperature arrives in Fahrenheit; [celsius] shows it in Celsius. */
fun GameWeather.toWeatherInfo(celsius: Boolean): WeatherInfo? {
    val degrees = temperature?.let { if (celsius) "${(it - 32) * 5 / 9}°C" else "$it°F" }
    return listOfNotNull(degrees, condition).joinToString(" ").ifBlank { null }?.let(::WeatherInfo)
}
