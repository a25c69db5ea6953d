/*
 * Records a single-finger freehand stroke and paints it as a round-capped outline in the scheme's
 * primary colour. It publishes the stroke's sampled points once the finger lifts. onTouchEvent
 * builds both the Path that onDraw paints and a parallel list of points. A lift after at least one
 * move closes the shape back to its start and posts a copy of the points to finishedDrawing, while
 * a bare tap wipes the drawing through clearDrawing.
 */
package com.cydevex.uilibrary.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import unnamed.ColorScheme
import androidx.lifecycle.MutableLiveData

class DrawableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        /**
         * A lift is accepted only when more than this many points exist: a tap with no move leaves
         * 1 point and is discarded, while a down plus one move gives 2, then 3 after the closing
         * point.
         */
        private const val TOUCHED_LENGTH_FILTER = 1
        private const val STROKE_WIDTH = 8f
    }

    /**
     * Only clearDrawing replaces this path, so earlier strokes stay visible under a new one until
     * then.
     */
    private var path = Path()
    /**
     * Start of the current stroke, set only on ACTION_DOWN and used on lift to close the outline.
     */
    private var lastX = 0f
    private var lastY = 0f
    private val paint = Paint().apply {
        color = ColorScheme.primary()
        strokeWidth = STROKE_WIDTH
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }
    private var points: MutableList<Point> = mutableListOf()

    val finishedDrawing = MutableLiveData<List<Point>>()

    fun clearDrawing() {
        path = Path()
        points.clear()
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return false
        val eventX = event.x
        val eventY = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                points.clear()
                lastX = eventX
                lastY = eventY
                path.moveTo(eventX, eventY)
                // Coordinates are truncated to Int, so 12.7 becomes 12.
                points.add(Point(eventX.toInt(), eventY.toInt()))
            }

            MotionEvent.ACTION_MOVE -> {
                path.lineTo(eventX, eventY)
                points.add(Point(eventX.toInt(), eventY.toInt()))
            }

            MotionEvent.ACTION_UP -> {
                if (points.size > TOUCHED_LENGTH_FILTER) {
                    // Close the stroke back to the point where the touch started
                    path.lineTo(lastX, lastY)
                    points.add(Point(lastX.toInt(), lastY.toInt()))
                    // toList gives observers a snapshot, so clearing points on the next
                    // ACTION_DOWN leaves the published list unchanged.
                    finishedDrawing.value = points.toList()
                } else {
                    // This also drops any earlier strokes, because the whole path is replaced.
                    clearDrawing()
                }
            }

            else -> return false
        }

        postInvalidate()
        return true
    }

}
