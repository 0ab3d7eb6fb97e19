package m

import kotlinx.serialization.StringFormat

/** The kotlinx-serialization converter's Serializer: the string format that reads and writes bodies. */
class S0_2(@JvmField val a: StringFormat, kind: Int)
