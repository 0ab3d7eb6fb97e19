package com.selterex.domain.usecase
