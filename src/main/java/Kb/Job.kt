/*
 * Lets code in Kb name kotlinx.coroutines' Job without importing it.
 */
package Kb

typealias Job = kotlinx.coroutines.Job
