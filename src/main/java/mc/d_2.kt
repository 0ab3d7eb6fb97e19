package mc

import X.compose
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp

/** Unit and resource helpers under a minified name; sizes as TextUnit's packed value (a Long). */
object d_2 {
    @JvmStatic fun y(value: Double): Long = value.sp.packedValue
    @JvmStatic fun z(value: Int): Long = value.sp.packedValue

    @JvmStatic
    fun J(id: Int, composer: Composer): Painter {
        lateinit var painter: Painter
        composer.compose { painter = painterResource(id) }
        return painter
    }

    /** The name a Navigator class is registered under (its @Navigator.Name). */
    @JvmStatic
    fun w(navigatorClass: Class<*>): String = navigatorClass.getAnnotation(androidx.navigation.Navigator.Name::class.java)!!.value
}
