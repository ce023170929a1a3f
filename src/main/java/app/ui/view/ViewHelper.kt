package app.ui.view

import android.view.View
import android.widget.ImageView
import util.ViewUtils

/** View lookups and image loading under the name some holders use; hands on to util.ViewUtils. */
object ViewHelper {
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewUtils.findChildViewById(rootView, id)

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) = ViewUtils.loadImage(imageView, url)
}
