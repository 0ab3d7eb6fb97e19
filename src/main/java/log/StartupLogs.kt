/*
 * Extensions on log.LoggerFactory that forward to AdLogger.log with fixed Android priorities: 4
 * for info and log, 2 for verbose.
 */
package log

import com.selterex.app.compose.screen.schedule.AdLogger

// The startup initializers' log calls, handed on to AdLogger.
fun LoggerFactory.tag(source: Any): String = AdLogger.tag(source)

/**
 * Only info passes on the caller's flag; verbose and log always pass false.
 */
fun LoggerFactory.info(tag: String, message: String, flag: Boolean) = AdLogger.log(4, message, null, tag, flag)

fun LoggerFactory.verbose(tag: String, message: String) = AdLogger.log(2, message, null, tag, false)

fun LoggerFactory.log(tag: String, message: String) = AdLogger.log(4, message, null, tag, false)
