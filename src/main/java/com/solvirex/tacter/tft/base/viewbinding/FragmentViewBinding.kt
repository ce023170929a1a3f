package com.solvirex.tacter.tft.base.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * The fragment's view binding, made from its view by [viewBindingFactory] on first use and
 * dropped with the view (see FragmentViewBindingDelegate).
 */
fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) =
    FragmentViewBindingDelegate(this, viewBindingFactory)
