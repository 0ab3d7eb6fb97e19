/*
 * Names the database's DivisionDao within the dao package.
 */
package dao

typealias DivisionDao = com.selterex.database.dao.DivisionDao
