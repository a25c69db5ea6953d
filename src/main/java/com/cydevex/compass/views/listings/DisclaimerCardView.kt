/*
 * Builds a white disclaimer card with Anko: a section header, a selectable text view in the
 * secondary colour, and an image view that starts hidden. createView must run first, because it
 * stores the context and the views that setDisclaimer later fills. setDisclaimer makes the card
 * visible, fills the text from a string resource, and shows the image only when a URL is given.
 */
package com.cydevex.compass.views.listings

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewManager
import android.widget.ImageView
import android.widget.TextView
import com.cydevex.compass.R
import com.cydevex.uilibrary.extensions.loadImage
import unnamed.ColorPalette
import unnamed.FontFactory
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

class DisclaimerCardView : AnkoComponent<Context> {
  /**
   * These are set in createView(); calling setDisclaimer before that throws
   * UninitializedPropertyAccessException.
   */
  lateinit var context: Context
  lateinit var rootView: View
  lateinit var disclaimerTextView: TextView
  lateinit var disclaimerImageView: ImageView

  override fun createView(ui: AnkoContext<Context>): View {
    context = ui.ctx
    rootView = with(ui) {
      verticalLayout {
        backgroundColor = Color.WHITE
        // The empty lambda adds no extra styling, and lparams(matchParent) makes the header span
        // the card's width.
        buildDisclaimerView(this) {  }.lparams(matchParent)
        disclaimerTextView = textView {
          id = R.id.listing_disclaimer_text
          textSize = 12f
          // Lets the user select and copy the disclaimer text.
          setTextIsSelectable(true)
          typeface = FontFactory.typeface(ui.ctx)
          textColor = ColorPalette.secondaryColor
        }.lparams {
          horizontalMargin = dip(16)
          bottomMargin = dip(16)
        }
        disclaimerImageView = imageView {
          id = R.id.listing_disclaimer_card_view
          // Stays hidden until setDisclaimer gets a non-null image URL.
          visibility = View.GONE
        }.lparams(wrapContent, wrapContent) {
          gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        }
      }
    }
    return rootView
  }

  /**
   * The theme argument 0 applies no separate theme to the header. The style lambda runs on the
   * created header view.
   */
  fun buildDisclaimerView(manager: ViewManager, styleSectionHeader: View.() -> Unit): View {
    // Builds the section header and adds it to the given parent
    return manager.ankoView({ ctx ->
      ListingSectionHeader(R.string.disclaimer).createView(AnkoContext.create(ctx))
    }, 0, styleSectionHeader)
  }

  fun setDisclaimer(disclaimerText: String?, imageUrl: String?) {
    rootView.visibility = View.VISIBLE
    // A null disclaimer is inserted as an empty string. trim then removes whitespace at both ends
    // of the formatted result, such as any left around empty inserted text.
    disclaimerTextView.text =
     context.getString(
       R.string.disclaimer_default_text,
       disclaimerText ?: ""
     ).trim()

    disclaimerImageView.apply {
      if (imageUrl != null) {
        // While the image loads, empty_image is shown as a placeholder. The minimum size is 92 by
        // 60 dp, converted to pixels by dip.
        loadImage(
          imageUrl = imageUrl,
          placeholder = R.drawable.empty_image,
          minWidth = dip(92),
          minHeight = dip(60)
        )
        visibility = View.VISIBLE
      } else {
        visibility = View.GONE
      }
    }
  }
}
