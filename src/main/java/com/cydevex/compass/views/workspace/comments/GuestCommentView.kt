/*
 * Builds a guest comment bubble with the Anko DSL: a padded outer row around a chat-box
 * background, inside which an avatar sits left of a fixed-width column of timestamp, name and
 * comment text. The avatar is made in init from the constructor context, so it exists before
 * createView runs. The three TextView fields are lateinit and are assigned only inside createView,
 * so reading them before that call throws. The userAvatar extension lets the DSL insert the
 * avatar's own view into the tree.
 */
package com.cydevex.compass.views.workspace.comments

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.LinearLayout
import android.widget.TextView
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.UserAvatar
import com.instabug.library.d51
import com.instabug.library.ia3
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.margin
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

class GuestCommentView(viewContext: Context) : AnkoComponent<Context> {
    val userAvatar: UserAvatar
    lateinit var name: TextView
    lateinit var comment: TextView
    lateinit var timeStamp: TextView

    init {
        userAvatar = UserAvatar(viewContext)
    }

    override fun createView(ui: AnkoContext<Context>): View {
        return with(ui){
            linearLayout {
                padding = dip(16)
                relativeLayout {
                    backgroundResource = R.drawable.chat_box
                    linearLayout {
                        orientation = LinearLayout.HORIZONTAL

                        // Adds the avatar view held in the field, at 40dp square, to the left of
                        // the text column.
                        userAvatar().lparams(
                                width = dip(40),
                                height = dip(40))
                        verticalLayout {
                            // A fixed 259dp width less 16dp padding on each side leaves 227dp for
                            // the text.
                            layoutParams = LinearLayout.LayoutParams(
                                    dip(259),
                                    ViewGroup.LayoutParams.WRAP_CONTENT)
                            horizontalPadding = dip(16)

                            // Children stack in the order they are added, so the timestamp sits
                            // above the name and the comment.
                            timeStamp = textView {
                                textSize = 12f
                                textColor = d51.a.s()
                                typeface = ia3.f(ui.ctx)
                            }
                            name = textView {
                                textSize = 14f
                                textColor = d51.a.s()
                                typeface = ia3.e(ui.ctx)
                            }.lparams(width = ViewGroup.LayoutParams.WRAP_CONTENT,
                                    height = ViewGroup.LayoutParams.WRAP_CONTENT) {
                                bottomMargin = dip(8)
                            }
                            comment = textView {
                                textSize = 16f
                                textColor = Color.BLACK
                                typeface = ia3.f(ui.ctx)
                            }
                        }
                    }.lparams(width = ViewGroup.LayoutParams.WRAP_CONTENT,
                            height = ViewGroup.LayoutParams.WRAP_CONTENT) {
                        // Insets the avatar and text row by 16dp on every side inside the chat-box
                        // background.
                        margin = dip(16)
                    }
                }
            }
        }
    }

    // Adds the avatar's view to this manager.
    fun ViewManager.userAvatar(init: View.() -> Unit = {}): View {
        // ankoView adds whatever the factory returns to this manager and then applies init to it.
        return ankoView({ userAvatar.view }, theme = 0, init = init)
    }
}
