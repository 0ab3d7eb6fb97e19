package com.selterex.domain.model.schedule

import kotlinx.serialization.Serializable

/** A message from the backend shown once as a dialog; [buttonUrl] opens from its button. */
@Serializable
data class AlertInfoDialog(
    val id: String? = null,
    val title: String? = null,
    val msg: String? = null,
    val button: String? = null,
    val buttonUrl: String? = null,
    val cancelButton: Boolean? = null,
    val event: String? = null,
)

typealias AlertInfo = AlertInfoDialog
