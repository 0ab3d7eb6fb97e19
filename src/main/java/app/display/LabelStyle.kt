package app.display

/** How a team label names its team: by its full name ("Harbor City Gulls") or its short one ("HCG"). */
enum class LabelStyle { Full, Short }

/** The style the app's messages name teams in. */
val DefaultLabelStyle = LabelStyle.Full
