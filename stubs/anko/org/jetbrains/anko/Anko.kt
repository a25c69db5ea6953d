// Stands in for Anko (org.jetbrains.anko), which no registry serves: the layout DSL, view properties, dimensions, intents and dialogs the app calls.
@file:Suppress("unused", "ClassName", "FunctionName")

package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import org.jetbrains.anko.internals.AnkoInternals

class AnkoException(message: String) : RuntimeException(message)

// ---- AnkoContext / AnkoComponent ----------------------------------------------------------------

/** The root a component builds into: it takes exactly one view, and knows its context and owner. */
interface AnkoContext<out T> : ViewManager {
    val ctx: Context
    val owner: T
    val view: View

    override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) {
        throw UnsupportedOperationException("AnkoContext holds a single root view")
    }

    override fun removeView(view: View) {
        throw UnsupportedOperationException("AnkoContext holds a single root view")
    }

    companion object {
        fun create(ctx: Context, setContentView: Boolean = false): AnkoContext<Context> =
            AnkoContextImpl(ctx, ctx, setContentView)

        fun <T> create(ctx: Context, owner: T, setContentView: Boolean = false): AnkoContext<T> =
            AnkoContextImpl(ctx, owner, setContentView)
    }
}

open class AnkoContextImpl<T>(
    override val ctx: Context,
    override val owner: T,
    private val setContentView: Boolean
) : AnkoContext<T> {
    private var root: View? = null

    override val view: View
        get() = root ?: throw IllegalStateException("No view has been added to this AnkoContext")

    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        if (view == null) return
        if (root != null) throw IllegalStateException("AnkoContext already holds $root")
        root = view
        if (setContentView) {
            // Anko's AnkoContextImpl walks down ContextWrapper base contexts to find the Activity.
            // This stub casts ctx itself only, so a wrapped activity context throws here.
            val activity = ctx as? Activity ?: throw IllegalStateException("$ctx is not an Activity")
            activity.setContentView(view)
        }
    }
}

interface AnkoComponent<in T> {
    fun createView(ui: AnkoContext<T>): View
}

/** Builds the component with the activity as context and owner, and makes it the content view. */
fun <T : Activity> AnkoComponent<T>.setContentView(activity: T): View =
    createView(AnkoContextImpl(activity, activity, true))

// ---- dimensions ---------------------------------------------------------------------------------

const val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT
const val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
fun Context.dimen(resource: Int): Int = resources.getDimensionPixelSize(resource)

fun View.dip(value: Int): Int = context.dip(value)
fun View.dimen(resource: Int): Int = context.dimen(resource)

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

// ---- view properties ----------------------------------------------------------------------------

private fun noGetter(name: String): Nothing = throw UnsupportedOperationException("$name can only be set")

/**
 * Anko's backgroundColor getter always throws AnkoException. This stub returns the colour when the
 * background is a ColorDrawable, and its write-only getters throw UnsupportedOperationException
 * rather than AnkoException.
 */
var View.backgroundColor: Int
    get() = (background as? ColorDrawable)?.color ?: noGetter("backgroundColor")
    set(value) = setBackgroundColor(value)

var View.backgroundResource: Int
    get() = noGetter("backgroundResource")
    set(value) = setBackgroundResource(value)

var View.backgroundColorResource: Int
    get() = noGetter("backgroundColorResource")
    set(value) = setBackgroundColor(ContextCompat.getColor(context, value))

/**
 * In Anko the padding, horizontalPadding and verticalPadding getters always throw. Here they
 * return the value when the sides agree and throw only otherwise.
 */
var View.padding: Int
    get() = if (paddingLeft == paddingTop && paddingTop == paddingRight && paddingRight == paddingBottom) paddingLeft else noGetter("padding")
    set(value) = setPadding(value, value, value, value)

var View.horizontalPadding: Int
    get() = if (paddingLeft == paddingRight) paddingLeft else noGetter("horizontalPadding")
    set(value) = setPadding(value, paddingTop, value, paddingBottom)

var View.verticalPadding: Int
    get() = if (paddingTop == paddingBottom) paddingTop else noGetter("verticalPadding")
    set(value) = setPadding(paddingLeft, value, paddingRight, value)

var View.leftPadding: Int
    get() = paddingLeft
    set(value) = setPadding(value, paddingTop, paddingRight, paddingBottom)

var View.topPadding: Int
    get() = paddingTop
    set(value) = setPadding(paddingLeft, value, paddingRight, paddingBottom)

var View.rightPadding: Int
    get() = paddingRight
    set(value) = setPadding(paddingLeft, paddingTop, value, paddingBottom)

var View.bottomPadding: Int
    get() = paddingBottom
    set(value) = setPadding(paddingLeft, paddingTop, paddingRight, value)

/**
 * In Anko, textColor, hintTextColor and singleLine have getters that throw. This stub reads
 * currentTextColor, currentHintTextColor and maxLines == 1 instead.
 */
var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

var TextView.textColorResource: Int
    get() = noGetter("textColorResource")
    set(value) = setTextColor(ContextCompat.getColor(context, value))

var TextView.hintTextColor: Int
    get() = currentHintTextColor
    set(value) = setHintTextColor(value)

var TextView.textResource: Int
    get() = noGetter("textResource")
    set(value) = setText(value)

var TextView.hintResource: Int
    get() = noGetter("hintResource")
    set(value) = setHint(value)

var TextView.textAppearance: Int
    get() = noGetter("textAppearance")
    set(value) = TextViewCompat.setTextAppearance(this, value)

var TextView.singleLine: Boolean
    get() = maxLines == 1
    set(value) = setSingleLine(value)

var ImageView.imageResource: Int
    get() = noGetter("imageResource")
    set(value) = setImageResource(value)

// ---- margins on layout params -------------------------------------------------------------------

var ViewGroup.MarginLayoutParams.margin: Int
    get() = if (leftMargin == topMargin && topMargin == rightMargin && rightMargin == bottomMargin) leftMargin else noGetter("margin")
    set(value) = setMargins(value, value, value, value)

/**
 * Anko's margin, horizontalMargin and verticalMargin getters always throw AnkoException. Here they
 * return the value when the matching sides are equal.
 */
var ViewGroup.MarginLayoutParams.horizontalMargin: Int
    get() = if (leftMargin == rightMargin) leftMargin else noGetter("horizontalMargin")
    set(value) {
        leftMargin = value
        rightMargin = value
    }

var ViewGroup.MarginLayoutParams.verticalMargin: Int
    get() = if (topMargin == bottomMargin) topMargin else noGetter("verticalMargin")
    set(value) {
        topMargin = value
        bottomMargin = value
    }

// ---- RelativeLayout rules -----------------------------------------------------------------------

fun RelativeLayout.LayoutParams.alignParentTop() = addRule(RelativeLayout.ALIGN_PARENT_TOP)
fun RelativeLayout.LayoutParams.alignParentBottom() = addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
fun RelativeLayout.LayoutParams.alignParentLeft() = addRule(RelativeLayout.ALIGN_PARENT_LEFT)
fun RelativeLayout.LayoutParams.alignParentRight() = addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
fun RelativeLayout.LayoutParams.alignParentStart() = addRule(RelativeLayout.ALIGN_PARENT_START)
fun RelativeLayout.LayoutParams.alignParentEnd() = addRule(RelativeLayout.ALIGN_PARENT_END)
fun RelativeLayout.LayoutParams.centerInParent() = addRule(RelativeLayout.CENTER_IN_PARENT)

fun RelativeLayout.LayoutParams.above(id: Int) = addRule(RelativeLayout.ABOVE, id)
fun RelativeLayout.LayoutParams.below(id: Int) = addRule(RelativeLayout.BELOW, id)
fun RelativeLayout.LayoutParams.above(view: View) = above(idOf(view))

private fun idOf(view: View): Int {
    if (view.id == View.NO_ID) throw AnkoException("Id is not set for $view")
    return view.id
}

// ---- layouts with lparams -----------------------------------------------------------------------

/** Sets params, after init has adjusted them, as this view's layout params. */
fun <T : View, P : ViewGroup.LayoutParams> T.applyLayoutParams(params: P, init: P.() -> Unit): T {
    params.init()
    layoutParams = params
    return this
}

open class _LinearLayout(ctx: Context) : LinearLayout(ctx) {
    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: LinearLayout.LayoutParams.() -> Unit = {}
    ): T = applyLayoutParams(LinearLayout.LayoutParams(width, height), init)

    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        weight: Float,
        init: LinearLayout.LayoutParams.() -> Unit = {}
    ): T = applyLayoutParams(LinearLayout.LayoutParams(width, height, weight), init)
}

open class _RelativeLayout(ctx: Context) : RelativeLayout(ctx) {
    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: RelativeLayout.LayoutParams.() -> Unit = {}
    ): T = applyLayoutParams(RelativeLayout.LayoutParams(width, height), init)
}

open class _FrameLayout(ctx: Context) : FrameLayout(ctx) {
    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: FrameLayout.LayoutParams.() -> Unit = {}
    ): T = applyLayoutParams(FrameLayout.LayoutParams(width, height), init)

    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        gravity: Int,
        init: FrameLayout.LayoutParams.() -> Unit = {}
    ): T = applyLayoutParams(FrameLayout.LayoutParams(width, height, gravity), init)
}

open class _ScrollView(ctx: Context) : ScrollView(ctx) {
    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: FrameLayout.LayoutParams.() -> Unit = {}
    ): T = applyLayoutParams(FrameLayout.LayoutParams(width, height), init)
}

// ---- view factories -----------------------------------------------------------------------------

object `$$Anko$Factories$Sdk25View` {
    val VIEW: (Context) -> View = { View(it) }
    val TEXT_VIEW: (Context) -> TextView = { TextView(it) }
    val EDIT_TEXT: (Context) -> EditText = { EditText(it) }
    val IMAGE_VIEW: (Context) -> ImageView = { ImageView(it) }
    val IMAGE_BUTTON: (Context) -> ImageButton = { ImageButton(it) }
    val PROGRESS_BAR: (Context) -> ProgressBar = { ProgressBar(it) }
    val SPACE: (Context) -> Space = { Space(it) }
}

object `$$Anko$Factories$Sdk25ViewGroup` {
    val FRAME_LAYOUT: (Context) -> _FrameLayout = { _FrameLayout(it) }
    val LINEAR_LAYOUT: (Context) -> _LinearLayout = { _LinearLayout(it) }
    val RELATIVE_LAYOUT: (Context) -> _RelativeLayout = { _RelativeLayout(it) }
    val SCROLL_VIEW: (Context) -> _ScrollView = { _ScrollView(it) }
}

object `$$Anko$Factories$CustomViews` {
    val VERTICAL_LAYOUT_FACTORY: (Context) -> _LinearLayout = {
        _LinearLayout(it).apply { orientation = LinearLayout.VERTICAL }
    }
}

/** Makes a view with the factory in the parent's context (themed when theme != 0), runs init, adds it. */
inline fun <T : View> ViewManager.ankoView(factory: (Context) -> T, theme: Int, init: T.() -> Unit): T {
    val ctx = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = factory(ctx)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

// ---- DSL ----------------------------------------------------------------------------------------

inline fun ViewManager.view(init: View.() -> Unit = {}): View =
    ankoView(`$$Anko$Factories$Sdk25View`.VIEW, 0, init)

inline fun ViewManager.space(init: Space.() -> Unit = {}): Space =
    ankoView(`$$Anko$Factories$Sdk25View`.SPACE, 0, init)

inline fun ViewManager.textView(init: TextView.() -> Unit = {}): TextView =
    ankoView(`$$Anko$Factories$Sdk25View`.TEXT_VIEW, 0, init)

inline fun ViewManager.textView(text: CharSequence?, init: TextView.() -> Unit = {}): TextView =
    ankoView(`$$Anko$Factories$Sdk25View`.TEXT_VIEW, 0) {
        setText(text)
        init()
    }

inline fun ViewManager.editText(init: EditText.() -> Unit = {}): EditText =
    ankoView(`$$Anko$Factories$Sdk25View`.EDIT_TEXT, 0, init)

inline fun ViewManager.imageView(init: ImageView.() -> Unit = {}): ImageView =
    ankoView(`$$Anko$Factories$Sdk25View`.IMAGE_VIEW, 0, init)

inline fun ViewManager.imageButton(init: ImageButton.() -> Unit = {}): ImageButton =
    ankoView(`$$Anko$Factories$Sdk25View`.IMAGE_BUTTON, 0, init)

inline fun ViewManager.progressBar(init: ProgressBar.() -> Unit = {}): ProgressBar =
    ankoView(`$$Anko$Factories$Sdk25View`.PROGRESS_BAR, 0, init)

inline fun ViewManager.frameLayout(init: _FrameLayout.() -> Unit = {}): FrameLayout =
    ankoView(`$$Anko$Factories$Sdk25ViewGroup`.FRAME_LAYOUT, 0, init)

inline fun ViewManager.linearLayout(init: _LinearLayout.() -> Unit = {}): LinearLayout =
    ankoView(`$$Anko$Factories$Sdk25ViewGroup`.LINEAR_LAYOUT, 0, init)

inline fun ViewManager.relativeLayout(init: _RelativeLayout.() -> Unit = {}): RelativeLayout =
    ankoView(`$$Anko$Factories$Sdk25ViewGroup`.RELATIVE_LAYOUT, 0, init)

inline fun ViewManager.scrollView(init: _ScrollView.() -> Unit = {}): ScrollView =
    ankoView(`$$Anko$Factories$Sdk25ViewGroup`.SCROLL_VIEW, 0, init)

inline fun ViewManager.verticalLayout(init: _LinearLayout.() -> Unit = {}): LinearLayout =
    ankoView(`$$Anko$Factories$CustomViews`.VERTICAL_LAYOUT_FACTORY, 0, init)

// ---- intents ------------------------------------------------------------------------------------

inline fun <reified T : Activity> Context.intentFor(vararg params: Pair<String, Any?>): Intent =
    AnkoInternals.createIntent(this, T::class.java, params)

// ---- dialogs ------------------------------------------------------------------------------------

/** Makes an AlertBuilder for one kind of dialog (see appcompat.v7.Appcompat). */
interface AlertBuilderFactory<out D : DialogInterface> {
    // In Anko an AlertBuilderFactory is a function type from Context to AlertBuilder, which alert
    // invokes directly. Here it is an interface, so a factory must implement create.
    fun create(ctx: Context): AlertBuilder<D>
}

interface AlertBuilder<out D : DialogInterface> {
    val ctx: Context
    var customView: View

    fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit)
    fun negativeButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit)
    fun show(): D
}

/** Builds the alert's custom view with the DSL; the single root view becomes the dialog's content. */
inline fun AlertBuilder<*>.customView(dsl: ViewManager.() -> Unit) {
    val ui = AnkoContext.create(ctx)
    ui.dsl()
    customView = ui.view
}

fun <D : DialogInterface> Context.alert(
    factory: AlertBuilderFactory<D>,
    init: AlertBuilder<D>.() -> Unit
): AlertBuilder<D> = factory.create(this).apply(init)
