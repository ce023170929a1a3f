package androidx.activity.result

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.solvirex.tacter.tft.base.viewbinding.FragmentViewBindingDelegate

/**
 * Adapter for the minified name `androidx.activity.result.g_2` (an R8-merged class of app
 * helpers). `m(fragment, factory)` is the fragment view-binding delegate: it hands on to
 * com.solvirex.tacter.tft.base.viewbinding.FragmentViewBindingDelegate.
 */
object g_2 {
    @JvmStatic
    fun <T : ViewBinding> m(fragment: Fragment, bindingFactory: (View) -> T): FragmentViewBindingDelegate<T> =
        FragmentViewBindingDelegate(fragment, bindingFactory)
}
