/*
 * Observable delegate for the header's liked flag. After every assignment it redraws the like icon
 * and recomputes the displayed count from the guide's stored values.
 */
package composition.detail

import android.content.Context
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import com.solvirex.tacter.tft.R
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class LikedStateObserver(initialValue: Boolean, private val header: CompositionHeaderView, private val context: Context) : ObservableProperty<Boolean>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        val b = header.binding
        if (newValue) {
            b.likesIcon.setImageDrawable(getDrawable(context, R.drawable.ic_health))
            b.likesIcon.setColorFilter(getColor(context, R.color.secondary))
            // The count is offset from guide.likes by how the new state differs from
            // guide.isLiked. With isLiked false and likes 10, liking shows 11 and unliking shows
            // 10 again; with isLiked true, unliking shows 9.
            b.likes.text = context.getString(R.string.LikesLabel, if (header.item.guide.isLiked) header.item.guide.likes else header.item.guide.likes + 1)
        } else {
            b.likesIcon.setImageDrawable(getDrawable(context, R.drawable.ic_health_outline))
            b.likesIcon.clearColorFilter()
            b.likes.text = context.getString(R.string.LikesLabel, if (!header.item.guide.isLiked) header.item.guide.likes else header.item.guide.likes - 1)
        }
    }
}
