package x

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.viewbinding.ViewBindings

/**
 * Adapter for the minified name `x.b_2`, an R8-merged class. Members called, each handing on to
 * the real library:
 * g = androidx.viewbinding.ViewBindings.findChildViewById; l = Int.sp (Compose TextUnit);
 * c / d = Modifier.background(color, shape) (d with the default shape when none is given).
 */
object b_2 {
    @JvmStatic
    fun <T : View> g(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun l(value: Int): TextUnit = value.sp

    @JvmStatic
    fun c(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    @JvmStatic
    fun d(modifier: Modifier, color: Color, shape: Shape?, defaultsMask: Int): Modifier =
        modifier.background(color, shape ?: RectangleShape)
}
