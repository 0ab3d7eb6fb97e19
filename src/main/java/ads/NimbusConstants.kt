package ads

/** The Nimbus SDK's log tag. */
object NimbusConstants
