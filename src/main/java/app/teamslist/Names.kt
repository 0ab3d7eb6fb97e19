/*
 * Lets this package name the team list view model as TeamsListViewModel.
 */
package app.teamslist

typealias TeamsListViewModel = teamlist.TeamListViewModel
