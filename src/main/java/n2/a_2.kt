package n2

import androidx.lifecycle.viewmodel.CreationExtras

/** CreationExtras.Empty under its minified name. */
object a_2 {
    @JvmField
    val b: CreationExtras = CreationExtras.Empty
}
