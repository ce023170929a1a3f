/*
 * A bold, padded text label for a tier. setTier sets the text from a formatted string, colors the
 * text with the tier color, and gives the label a translucent background of the same color.
 */
package com.solvirex.tacter.tft.commons.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.model.Tier
import extensions.dpToPx

class TierLabelView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet?
) : AppCompatTextView(
	context,
	attrs,
	0
) {

	init {
		val padding9 = context.dpToPx(9)
		val padding4 = context.dpToPx(4)
		setPadding(
			padding9,
			padding4,
			padding9,
			padding4
		)
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
			setTextAppearance(R.style.Tacter_TextAppearance_Text_Bold)
		}else{
			setTextAppearance(context,R.style.Tacter_TextAppearance_Text_Bold)
		}
	}

	fun setTier(tier:Tier) {
		// The tier name is inserted into the TierDisclosure string resource.
		text = context.getString(R.string.TierDisclosure,tier.name)
		// Throws IllegalArgumentException if tier.color is not a format Color.parseColor accepts.
		val tierColor = Color.parseColor(tier.color)
		// 51 of 255 is 20% opacity
		val backgroundColor = ColorUtils.setAlphaComponent(tierColor, 51)
		// A drawable is fetched on each call and then tinted. For "#FF0000", the background tint
		// becomes 0x33FF0000, while the text stays fully opaque red.
		val background = ContextCompat.getDrawable(context,R.drawable.bg_tier_view)
		background?.colorFilter = PorterDuffColorFilter(backgroundColor,PorterDuff.Mode.SRC_IN)
		setTextColor(tierColor)
		setBackground(background)
	}

}
