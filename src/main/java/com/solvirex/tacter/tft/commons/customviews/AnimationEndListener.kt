/*
 * Adapts a Kotlin lambda to Animation.AnimationListener, running it only when the animation ends
 * and ignoring start and repeat events.
 */
package com.solvirex.tacter.tft.commons.customviews

import android.view.animation.Animation

class AnimationEndListener(private val action: () -> Unit) : Animation.AnimationListener {

	override fun onAnimationEnd(animation: Animation?) {
		action.invoke()
	}
	override fun onAnimationRepeat(animation: Animation?) {
	}
	override fun onAnimationStart(animation: Animation?) {
	}

}
