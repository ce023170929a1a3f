package viewgroups

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children as coreChildren

/** The direct children of this group, in order (hands on to androidx.core.view.children). */
val ViewGroup.children: Sequence<View>
    get() = coreChildren
