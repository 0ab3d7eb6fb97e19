/*
 * Makes injuries.InjuryReportViewModel available under the app.injuries package name.
 */
package app.injuries

typealias InjuryReportViewModel = injuries.InjuryReportViewModel
