package com.selterex.domain.usecase

import kotlinx.coroutines.CoroutineScope

// Block run when MigrationInitialization is invoked; it does no work.
internal val migrationBlock: suspend CoroutineScope.() -> Unit = {}
