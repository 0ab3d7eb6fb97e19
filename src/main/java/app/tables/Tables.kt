/*
 * Gives this package the shared section table builder by its own name.
 */
package app.tables

typealias SectionTableBuilder = M7.SectionTableBuilder
