/*
 * Builds a vertical LinearLayout row by inflating a share-note layout into itself. It then keeps
 * references to its title, subtitle, author name, author avatar and end icon views, so callers can
 * fill them in directly.
 */
package com.cydevex.compass.fragments.contacts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.UserAvatar
import kotlin.jvm.JvmOverloads

class ShareNoteLineItem @JvmOverloads constructor(
    val viewContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(viewContext, attrs, defStyleAttr) {
    val view: View
    lateinit var title: TextView
    lateinit var avatarView: UserAvatar
    lateinit var subTitle: TextView
    lateinit var userName: TextView
    lateinit var endIcon: AppCompatImageView

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val layoutInflator = viewContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot true, the layout's children are added to this LinearLayout, and the
        // returned view is this layout itself.
        view = layoutInflator.inflate(R.layout.share_note_line_item_layout, this, true)
        // These lookups depend on the inflate call above; moving them before it would leave the
        // lateinit fields set to null.
        title = view.findViewById(R.id.shared_note_title)
        avatarView = view.findViewById(R.id.author_user_avatar)
        subTitle = view.findViewById(R.id.shared_note_subtitle)
        userName = view.findViewById(R.id.shared_note_author)
        endIcon = view.findViewById(R.id.end_icon)
    }
}
