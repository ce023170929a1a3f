/*
 * Draws its image clipped to a pointy-topped regular hexagon centred in a square view. onMeasure
 * rebuilds the hexagon path from the measured size, and onDraw clips to that path before the image
 * is drawn.
 */
package com.solvirex.tacter.tft.sections.compositions.compositionBuilder

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.min
import kotlin.math.sqrt

open class HexagonMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var path = Path()

    /**
     * Clipping first confines both the clear and the image drawing to the hexagon, so nothing is
     * drawn outside it.
     */
    override fun onDraw(c: Canvas) {
        c.clipPath(path)
        c.drawColor(0, PorterDuff.Mode.CLEAR)
        super.onDraw(c)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both sides come from the width spec, so the view is square
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(widthMeasureSpec)
        super.onMeasure(width, heightMeasureSpec)
        setMeasuredDimension(width, height)

        // For width 200: radius 100, smallRadius 50, xOffset about 86.6, centre (100, 100); the
        // vertices run (100,200), (13.4,150), (13.4,50), (100,0), (186.6,50), (186.6,150).
        val radius = min(width / 2f, height / 2f)
        val smallRadius = radius / 2f
        // xOffset equals radius times sqrt 3 over 2, which keeps all six sides the same length.
        val xOffset = (smallRadius * sqrt(3.0)).toFloat()
        val centerX = measuredWidth / 2.toFloat()
        val centerY = measuredHeight / 2.toFloat()

        path.reset()
        path.moveTo(centerX, centerY + radius)
        path.lineTo(centerX - xOffset, centerY + smallRadius)
        path.lineTo(centerX - xOffset, centerY - smallRadius)
        path.lineTo(centerX, centerY - radius)
        path.lineTo(centerX + xOffset, centerY - smallRadius)
        path.lineTo(centerX + xOffset, centerY + smallRadius)
        path.close()

        invalidate()
    }
}
