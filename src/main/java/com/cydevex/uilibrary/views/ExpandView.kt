/*
 * Collapsible container that animates its own measured height between zero and the full height of
 * its first child. expand and collapse set expandState and start one shared ValueAnimator. Each
 * frame stores the progress and requests layout, and onMeasure scales the height by that progress.
 * Listener callbacks make the view VISIBLE when an expansion starts and GONE when a collapse ends
 * or is cancelled, then reset the state to NOT_ANIMATING. Passing animate = false skips the
 * animator and switches visibility at once.
 */
package com.cydevex.uilibrary.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

class ExpandView : ViewGroup {
    private var animationDuration = 300
    private var animationProgress = 0f
    /**
     * Holds NOT_ANIMATING, ANIMATING_EXPAND or ANIMATING_COLLAPSE. onMeasure and the animator
     * listener both read it, to pick the height formula and to decide whether to hide the view.
     */
    private var expandState = 0
    /**
     * Created on first read, running from 0 to 1 over animationDuration milliseconds with
     * deceleration. The same instance serves both directions, and expandState tells them apart.
     */
    private var heightAnimator: ValueAnimator? = null
        get() {
            if (field == null) {
                field = ValueAnimator.ofFloat(0.0f, 1.0f).also { valueAnimator ->
                    this.heightAnimator = valueAnimator
                    valueAnimator.interpolator = DecelerateInterpolator()
                    valueAnimator.duration = animationDuration.toLong()
                    valueAnimator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                            if (expandState == ANIMATING_EXPAND) {
                                visibility = View.VISIBLE
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            if (expandState == ANIMATING_COLLAPSE) {
                                visibility = View.GONE
                            }
                            expandState = NOT_ANIMATING
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            if (expandState == ANIMATING_COLLAPSE) {
                                visibility = View.GONE
                            }
                            expandState = NOT_ANIMATING
                        }
                    })
                    valueAnimator.addUpdateListener { animator ->
                        onAnimationUpdate(animation = animator)
                    }
                }
            }
            return field!!
        }

    private fun onAnimationUpdate(animation: ValueAnimator) {
        animationProgress = (animation.animatedValue as Float)
        relayout()
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttrs: Int)
            : super(context, attrs, defStyleAttrs)

    fun collapse(animate: Boolean = true) {
        // Does nothing when the view is already hidden, unless an expansion is still running and
        // needs reversing.
        if (visibility == View.GONE && expandState != ANIMATING_EXPAND) return

        if (!animate) {
            // The state is cleared before end() so the end callback and the final frame see
            // NOT_ANIMATING and use the unscaled height. Visibility is then set here directly.
            expandState = NOT_ANIMATING
            if (heightAnimator!!.isRunning) heightAnimator!!.end()
            visibility = View.GONE
            return
        }

        // The listener sets GONE once progress reaches 1, when the measured height has shrunk to
        // zero.
        expandState = ANIMATING_COLLAPSE
        heightAnimator!!.start()
    }

    fun expand(animate: Boolean = true) {
        if (visibility == VISIBLE && expandState != ANIMATING_COLLAPSE) return

        if (!animate) {
            // Clearing the state first matters here: end() runs onAnimationEnd, which would
            // otherwise see ANIMATING_COLLAPSE and set the view GONE right after this call asks
            // for VISIBLE.
            expandState = NOT_ANIMATING
            if (heightAnimator!!.isRunning) {
                heightAnimator!!.end()
            }
            visibility = VISIBLE
            return
        }

        // Visibility flips to VISIBLE in onAnimationStart, and onMeasure then grows the height
        // from zero.
        expandState = ANIMATING_EXPAND
        heightAnimator!!.start()
    }

    /**
     * An expansion in progress counts as expanded, and a running collapse counts as not expanded.
     */
    fun isExpanded(): Boolean = visibility == View.VISIBLE && expandState != ANIMATING_COLLAPSE

    fun relayout() {
        requestLayout()
    }

    /**
     * Every child is pinned to the top-left inside the padding plus its own margins, at its full
     * measured size, whatever smaller height onMeasure set.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount
        if (childCount <= 0) return

        for (i in 0 until childCount) {
            val view = getChildAt(i)
            val layoutParams = view.layoutParams as MarginLayoutParams
            val left = paddingLeft + layoutParams.leftMargin
            val top = paddingTop + layoutParams.topMargin
            view.layout(
                left, top,
                left + view.measuredWidth, top + view.measuredHeight
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = 0
        var height = 0
        // Only the first child is measured. If it is missing or GONE, width and height stay 0.
        val child: View? = getChildAt(0)
        if (child != null && child.visibility != View.GONE) {
            measureChildWithMargins(
                child,
                widthMeasureSpec, 0, heightMeasureSpec, 0
            )
            val layoutParams = child.layoutParams as MarginLayoutParams
            width += (paddingRight + paddingLeft + child.measuredWidth
                    + layoutParams.rightMargin + layoutParams.leftMargin)
            height += (paddingBottom + paddingTop + child.measuredHeight
                    + layoutParams.topMargin + layoutParams.bottomMargin)
        }
        // Example: with a content height of 200 and progress 0.25, the height is 50 while
        // expanding and 150 while collapsing. The other state uses the full 200.
        when (expandState) {
            ANIMATING_EXPAND -> setMeasuredDimension(
                width,
                (height * animationProgress).toInt()
            )
            ANIMATING_COLLAPSE -> setMeasuredDimension(
                width,
                (height - height * animationProgress).toInt()
            )
            else -> setMeasuredDimension(width, height)
        }
    }

    /**
     * Accepting only MarginLayoutParams keeps the casts in onMeasure and onLayout valid. Other
     * params are converted by generateLayoutParams.
     */
    override fun checkLayoutParams(p: LayoutParams): Boolean {
        return p is MarginLayoutParams
    }

    override fun generateLayoutParams(p: LayoutParams): LayoutParams? {
        return MarginLayoutParams(p)
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams? {
        return MarginLayoutParams(context, attrs)
    }

    companion object {
        const val NOT_ANIMATING = 0
        const val ANIMATING_EXPAND = 1
        const val ANIMATING_COLLAPSE = 2
    }
}
