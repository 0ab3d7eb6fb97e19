package com.selterex.domain.model.exception

/** The backend answered without the data asked for. */
class SelteRexApiException(message: String) : Exception(message)
