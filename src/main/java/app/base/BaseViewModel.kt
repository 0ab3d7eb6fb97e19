/*
 * Exposes app.ui.base.BaseViewModel in package app.base under the same name.
 */
package app.base

typealias BaseViewModel = app.ui.base.BaseViewModel
