/*
 * Builds the edit-profile view tree in code with Anko and keeps references to the root, toolbar
 * and progress bar it creates, for the fragment to reach later. The four fields are passed in
 * already made, and each builds its own view, which is added in order to a padded column inside a
 * scroll view. The three getters read lateinit fields, so calling one before createView has run
 * throws.
 */
package unnamed

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.cydevex.compass.fragments.more.EditProfileFragment
import com.cydevex.compass.views.shared.FormEditTextField
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * The edit-profile screen: a toolbar (back, save), the four form fields one under another, and a
 * progress spinner over them while a save runs.
 */
class EditProfileUi(
    private val firstNameField: FormEditTextField,
    private val lastNameField: FormEditTextField,
    private val emailField: FormEditTextField,
    private val phoneField: FormEditTextField
) : AnkoComponent<EditProfileFragment> {

    private lateinit var rootLayout: LinearLayout
    private lateinit var toolbar: Toolbar
    private lateinit var progressView: ProgressBar

    fun rootLayout(): LinearLayout = rootLayout

    fun toolbar(): Toolbar = toolbar

    fun progressView(): ProgressBar = progressView

    override fun createView(ui: AnkoContext<EditProfileFragment>): View = with(ui) {
        rootLayout = verticalLayout {
            // Focus can rest on the root, so no field keeps it once the keyboard is hidden
            isFocusableInTouchMode = true
            // A theme of 0 adds the toolbar to the vertical layout with no theme override.
            toolbar = ankoView({ Toolbar(it) }, 0) {
                setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            }
            toolbar.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            // Zero height with weight 1, set once the block closes, makes this frame fill all the
            // height under the toolbar. The progress bar is added after the scroll view, so it
            // draws on top of the fields.
            frameLayout {
                scrollView {
                    verticalLayout {
                        val padding = dip(16)
                        setPadding(padding, padding, padding, padding)
                        // Each field builds its view in a new AnkoContext on the same Context with
                        // no owner. The list order fixes the order on screen.
                        listOf(firstNameField, lastNameField, emailField, phoneField).forEach { field ->
                            addView(field.createView(AnkoContext.create(ctx, null as Any?)))
                        }
                    }
                }
                progressView = progressBar {
                    visibility = View.GONE
                }
                // Centred in the frame, over the middle of the scrolled fields.
                progressView.layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent, Gravity.CENTER)
            }.layoutParams = LinearLayout.LayoutParams(matchParent, 0, 1f)
        }
        rootLayout
    }
}
