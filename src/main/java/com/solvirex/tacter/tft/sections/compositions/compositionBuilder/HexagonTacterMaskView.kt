/*
 * Draws like HexagonMaskView, then sets the logo drawable as its image after every draw, so it
 * shows from the following draw.
 */
package com.solvirex.tacter.tft.sections.compositions.compositionBuilder

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.solvirex.tacter.tft.R

class HexagonTacterMaskView(context: Context, attributeSet: AttributeSet?) :
    HexagonMaskView(context, attributeSet) {

    override fun onDraw(c: Canvas) {
        super.onDraw(c)
        setImageResource(R.drawable.ic_hextechlogobg)
    }
}
