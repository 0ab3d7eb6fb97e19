package Kb

/** kotlinx.coroutines' CoroutineDispatcher under its minified name. */
typealias u_2 = kotlinx.coroutines.CoroutineDispatcher
