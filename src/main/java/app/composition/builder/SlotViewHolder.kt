/*
 * Base holder for composition slots that is also its own lifecycle owner. It is backed by a
 * registry that starts in INITIALIZED, and it sends item clicks through DispatchClickListener.
 */
package app.composition.builder

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.auth2.DispatchClickListener
import app.recycler.ItemViewHolder

abstract class SlotViewHolder(view: View, val onSlotClick: (Int, CompositionSlot) -> Unit) :
    ItemViewHolder<CompositionSlot>(view), LifecycleOwner {

    companion object {
        const val NONE: Int = 0
    }

    val lifecycleRegistry = LifecycleRegistry(this)
        .apply { currentState = Lifecycle.State.INITIALIZED }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun bind(builderSlot: CompositionSlot) {
        // Each bind replaces the previous click listener, so a click carries the slot that was
        // bound most recently.
        itemView.setOnClickListener(DispatchClickListener(this, builderSlot))
    }
}
