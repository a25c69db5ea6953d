/*
 * Abstract LinearLayout base for badges that holds the badge text, colours, stroke and width
 * limit, and leaves the drawing to subclasses through the two setupBadge methods. The constructor
 * reads the XML through loadAttributes, calls the no-argument setupBadge once, and then sets
 * initialized. After that, changing badgeText or badgeShortText rebuilds the badge. The colour and
 * stroke fields have no setters, so new values show only at the next rebuild. A subclass's
 * setupBadge runs inside this constructor, before that subclass's own property initializers.
 */
package com.cydevex.designsystem.library.components.badges

import android.content.Context
import com.cydevex.designsystem.R
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import kotlin.math.min
import unnamed.BadgeDrawable

abstract class BaseBadgeView : LinearLayout  {

    var badgeDrawable: BadgeDrawable? = null
    var badgeBackgroundColor: Int = 0

    var badgeStrokeColor: Int = -1

    var badgeTextColor: Int = 0

    var badgeStrokeWidth: Float = 0f

    /**
     * Passed straight to the current drawable. Before the first build badgeDrawable is null, so
     * the value is only stored until a subclass reads it.
     */
    var maxBadgeWidth: Int = Int.MAX_VALUE
        set(value) {
            field = value
            badgeDrawable?.setMaxWidth(value)
        }

    var badgeText: String = ""
        set(value) {
            if (field == value) return
            field = value
            // While loadAttributes runs this is still false, so attribute values are stored
            // without a rebuild.
            if (!initialized) return
            setupBadge()
            contentDescription = value
        }

    var badgeShortText: String? = null
        set(value) {
            if (field == value) return
            field = value
            if (!initialized) return
            setupBadge()
        }

    // Setters only rebuild the badge once construction has finished.
    private var initialized = false

    constructor(context: Context) : this(context, null) {
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        loadAttributes(attrs)
        setupBadge()
        contentDescription = badgeText
        initialized = true
    }

    open fun loadAttributes(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.BaseBadgeView)
        badgeBackgroundColor = array.getColor(R.styleable.BaseBadgeView_badgeBackgroundColor, Color.WHITE)
        badgeStrokeColor = array.getColor(R.styleable.BaseBadgeView_badgeStrokeColor, Color.WHITE)
        badgeTextColor = array.getColor(R.styleable.BaseBadgeView_badgeTextColor, Color.WHITE)
        badgeStrokeWidth = array.getFloat(R.styleable.BaseBadgeView_badgeStrokeWidth, 0f)
        maxBadgeWidth = array.getDimensionPixelSize(R.styleable.BaseBadgeView_maxBadgeWidth, maxBadgeWidth)
        badgeText = array.getString(R.styleable.BaseBadgeView_badgeText) ?: ""
        badgeShortText = array.getString(R.styleable.BaseBadgeView_badgeShortText)
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Only a bounded width spec lowers the limit, and min never raises it. With the limit at
        // Int.MAX_VALUE, an AT_MOST spec of 300 sets it to 300, and a later spec of 500 leaves it
        // at 300. UNSPECIFIED changes nothing.
        when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.AT_MOST,
            MeasureSpec.EXACTLY -> maxBadgeWidth = min(maxBadgeWidth, MeasureSpec.getSize(widthMeasureSpec))
        }
    }

    abstract fun setupBadge()

    /**
     * Of the subclasses here, only ListingNakedBadge and TextBadge use shortText; the others
     * ignore it.
     */
    abstract fun setupBadge(drawable: BadgeDrawable, shortText: CharSequence? = null)
}
