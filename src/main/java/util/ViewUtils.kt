package util

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import extensions.dpToPx
import images.loadImage
import views.hide
import views.setBorder
import views.setSize
import views.setVisible
import views.show

/**
 * The view helpers as static calls, for Java and for Kotlin code that calls ViewUtils.x(view, ...).
 * Each hands on to the extension of the same name (views, extensions, images, utils).
 */
object ViewUtils {

    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? = utils.findChildViewById(rootView, id)

    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun hide(view: View) = view.hide()

    @JvmStatic
    fun setVisible(view: View, visibility: Boolean) = view.setVisible(visibility)

    /** Shows or hides a progress indicator. */
    @JvmStatic
    fun setLoading(view: View, isVisible: Boolean) = view.setVisible(isVisible)

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = context.dpToPx(dp)

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) = imageView.loadImage(url)

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?, cornersRadius: Double) = imageView.loadImage(url, cornersRadius)

    @JvmStatic
    fun loadRoundedImage(imageView: ImageView, url: String?, radius: Double) = imageView.loadImage(url, radius)

    @JvmStatic
    fun setSize(view: View, width: Int, height: Int) = view.setSize(width, height)

    @JvmStatic
    fun setBorder(imageView: ImageView, color: Int, width: Double) = imageView.setBorder(color, width)

    /** The NavController of the NavHostFragment with [viewId] in [activity]. */
    @JvmStatic
    fun findNavController(activity: Activity, viewId: Int): NavController =
        Navigation.findNavController(activity, viewId)
}
