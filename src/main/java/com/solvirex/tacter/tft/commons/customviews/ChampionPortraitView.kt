/*
 * A ConstraintLayout that inflates a champion portrait layout and draws a champion through the
 * ChampionRenderer binding.
 */
package com.solvirex.tacter.tft.commons.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvirex.tacter.tft.R
import app.composition.ui.ChampionItemBinding2
import app.tft.comp.Champion
import app.champion.view.ChampionRenderer

class ChampionPortraitView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0,
) : ConstraintLayout(
	context,
	attrs,
	defStyle
),
	ChampionRenderer
{
	init {
		LayoutInflater.from(context).inflate(R.layout.view_champion_portrait, this)
	}

	// Delegates to ChampionRenderer's bindChampion, which works on the binding below.
	fun setChampion(champion: Champion) {
		bindChampion(champion)
	}

	// This is declared after init, so it runs after the inflation and the views it binds already
	// exist.
	override val binding: ChampionItemBinding2 = ChampionItemBinding2.bind(this)
}
