package app.ui.util

import android.content.Context
import android.view.View
import android.widget.ImageView
import util.ViewUtils

/** Layout helpers under the name some views use; each hands on to util.ViewUtils. */
object LayoutUtils {
    @JvmStatic
    fun setSize(view: View, width: Int, height: Int) = ViewUtils.setSize(view, width, height)

    @JvmStatic
    fun setBorder(imageView: ImageView, color: Int, width: Double) = ViewUtils.setBorder(imageView, color, width)

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = ViewUtils.dpToPx(context, dp)

    @JvmStatic
    fun show(view: View) = ViewUtils.show(view)
}
