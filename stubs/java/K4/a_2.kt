// Stand-in for the Nimbus SDK (com.adsbynimbus, not served by Maven Central) under the minified
// name the app calls: its test-mode flag, off.
package K4

object a_2 {
    @JvmField
    var a = false
}
