/*
 * A bold, white, padded text label with a white-tinted gold icon on its left. setRollingStrategy
 * sets its text to a strategy's name and tints its background with the strategy's color.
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
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.model.RollingStrategy
import extensions.dpToPx

class RollingStrategyView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet?
) : AppCompatTextView(
	context,
	attrs,
	0
) {
	init {
		background = ContextCompat.getDrawable(context,R.drawable.bg_rolling_strategy_view)
		val whiteColor = ContextCompat.getColor(context,R.color.white)

		val padding9 = context.dpToPx(9)
		val padding4 = context.dpToPx(4)

		setPadding(
			padding9,
			padding4,
			padding9,
			padding4
		)
		// The setTextAppearance(int) overload needs API 23 (M). Older devices use the overload
		// that takes a Context.
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
			setTextAppearance(R.style.Tacter_TextAppearance_Text_Bold)
		}else{
			setTextAppearance(context,R.style.Tacter_TextAppearance_Text_Bold)
		}
		setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gold,0,0,0)
		compoundDrawablePadding = padding9
		// compoundDrawables is ordered left, top, right, bottom, so first() is the gold icon set
		// just above.
		val leftDrawable = compoundDrawables.first()
		// SRC_IN replaces the icon's colors with white and keeps its shape.
		leftDrawable.colorFilter = PorterDuffColorFilter(whiteColor, PorterDuff.Mode.SRC_IN)
		setTextColor(whiteColor)
	}

	fun setRollingStrategy(rollingStrategy: RollingStrategy){
		text = rollingStrategy.name
		// The color string must be parseable by Color.parseColor, for example "#RRGGBB"; otherwise
		// it throws IllegalArgumentException.
		background.colorFilter = PorterDuffColorFilter(Color.parseColor(rollingStrategy.color), PorterDuff.Mode.SRC_IN);
	}

}
