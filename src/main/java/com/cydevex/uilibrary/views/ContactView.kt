/*
 * Renders a contact's phone numbers and email addresses as tappable rows built with Anko, and
 * implements FilterView so it can be used wherever filter views are. createView first stores the
 * context through attach. It then adds every call row, then every text row, then every email row,
 * and viewType limits which of those kinds appear. Tapping a call or text row records an analytics
 * event, runs preIntentLaunchFn and then starts the matching intent; email rows do the same unless
 * an EmailHandler is supplied.
 */
package com.cydevex.uilibrary.views

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import apiv3.gen.filterv2.filterconfig.Filter
import com.cydevex.uilibrary.R
import com.cydevex.uilibrary.extensions.openEmailComposer
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.wrapContent
import snail.Observable
import unnamed.ColorScheme
import unnamed.Contact
import unnamed.ContactAnalytics
import unnamed.EmailHandler

class ContactView(
    private val contact: Contact,
    private val viewType: ContactViewType? = null,
    private val product: String = "",
    private val emailHandler: EmailHandler? = null,
    private val preIntentLaunchFn: () -> Unit = {}
) : FilterView {
    // Only attach sets this, so reading it before attach or createView has run throws
    // UninitializedPropertyAccessException.
    private lateinit var context: Context
    // Every call returns the same Observable instance, so all subscribers share it.
    private val cleared = Observable<Any?>()
    override fun getCleared(): Observable<Any?> = cleared

    // setQuery stores its argument as this title and does no filtering; getTitle returns the
    // title, which starts as an empty string.
    private var title = ""
    override fun getTitle(): String = this.title
    override fun getFilterKey(): String? = ""
    override fun setQuery(query: String) { this.title = query }

    // The view is not searchable and has an empty filter key, and setSelection and initOptions
    // leave its state unchanged.
    override fun isSearchable(): Boolean = false

    override fun attach(context: Context) {
        this.context = context
    }

    override fun setSelection(selections: Any?) {
        
    }

    override fun initOptions(filter: Filter, groupEdits: Boolean) {

    }

    override fun createView(ui: AnkoContext<*>): View {
        // This runs first so the lateinit context is set while the rows are built and later
        // clicked.
        attach(ui.ctx)
        return with(ui) {
            verticalLayout {
                // A null list skips the loop and empty strings get no row. For example, two
                // numbers A and B plus one address with viewType null give five rows: call A, call
                // B, text A, text B, email; with SMS only the two text rows appear.
                contact.phoneNumbers()?.forEach { phone ->
                    if (phone.isNotEmpty() && (viewType == null || viewType == ContactViewType.CALL)) {
                        relativeLayout {
                            setOnClickListener {
                                // Analytics runs first, then the pre-launch hook, and only after
                                // both does the intent start.
                                ContactAnalytics.trackContactAction(contact, "Call", product, "Contact bottom sheet")
                                preIntentLaunchFn.invoke()
                                // ACTION_DIAL opens the dialer with the number filled in but does
                                // not place the call.
                                val callIntent = Intent(Intent.ACTION_DIAL)
                                callIntent.data = Uri.parse("tel:$phone")
                                ContextCompat.startActivity(context, callIntent, null)
                            }
                            textView {
                                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_call, 0, 0, 0)
                                // These paddings, sizes and margins are raw pixel values, unlike
                                // the dip(4) padding on the empty-state text.
                                compoundDrawablePadding = 90
                                text = context.getString(R.string.contact_call)
                                textColor = ColorScheme.primaryText()
                                textSize = 16f
                            }.lparams {
                                width = wrapContent
                                height = wrapContent
                                verticalMargin = 16
                            }
                            textView {
                                text = phone
                                textColor = ColorScheme.primaryText()
                                textSize = 16f
                            }.lparams {
                                width = wrapContent
                                height = wrapContent
                                // The label keeps its default left position while the number is
                                // pinned to the right edge of the same row.
                                alignParentRight()
                                verticalMargin = 16
                            }
                        }.lparams {
                            width = matchParent
                            height = wrapContent
                            verticalMargin = 16
                            padding = 8
                        }
                    }
                }
                contact.phoneNumbers()?.forEach { phone ->
                    if (phone.isNotEmpty() && (viewType == null || viewType == ContactViewType.SMS)) {
                        relativeLayout {
                            setOnClickListener {
                                ContactAnalytics.trackContactAction(contact, "Text", product, "Contact bottom sheet")
                                preIntentLaunchFn.invoke()
                                val smsIntent = Intent(Intent.ACTION_VIEW)
                                // fromParts encodes the number as the scheme-specific part of an
                                // sms: URI.
                                smsIntent.data = Uri.fromParts("sms", phone, null)
                                ContextCompat.startActivity(context, smsIntent, null)
                            }
                            textView {
                                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sms, 0, 0, 0)
                                compoundDrawablePadding = 90
                                text = context.getString(R.string.contact_text)
                                textColor = ColorScheme.primaryText()
                                textSize = 16f
                            }.lparams {
                                width = wrapContent
                                height = wrapContent
                                verticalMargin = 16
                            }
                            textView {
                                text = phone
                                textColor = ColorScheme.primaryText()
                                textSize = 16f
                            }.lparams {
                                width = wrapContent
                                height = wrapContent
                                alignParentRight()
                                verticalMargin = 16
                            }
                        }.lparams {
                            width = matchParent
                            height = wrapContent
                            verticalMargin = 16
                            padding = 8
                        }
                    }
                }
                contact.emailAddresses()?.forEach { email ->
                    if (email.isNotEmpty() && (viewType == null || viewType == ContactViewType.EMAIL)) {
                        // Email rows use a LinearLayout, which is horizontal by default, so the
                        // address fills the width left over after the label.
                        linearLayout {
                            setOnClickListener {
                                // When a handler is supplied it takes over completely, and neither
                                // the analytics event nor the pre-launch hook runs for email.
                                if (emailHandler != null) {
                                    emailHandler.onEmailSelected(email)
                                } else {
                                    ContactAnalytics.trackContactAction(contact, "Email", product, "Contact bottom sheet")
                                    preIntentLaunchFn.invoke()
                                    context.openEmailComposer(listOf(email))
                                }
                            }
                            textView {
                                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_email, 0, 0, 0)
                                compoundDrawablePadding = 90
                                text = context.getString(R.string.contact_email)
                                textColor = ColorScheme.primaryText()
                                textSize = 16f
                            }.lparams {
                                width = wrapContent
                                height = wrapContent
                                verticalMargin = 16
                            }
                            textView {
                                text = email
                                textColor = ColorScheme.primaryText()
                                textSize = 16f
                                // A single line with an end ellipsis and right alignment means a
                                // long address is cut off instead of wrapping.
                                setHorizontallyScrolling(true)
                                ellipsize = TextUtils.TruncateAt.END
                                maxLines = 1
                                gravity = Gravity.END
                            }.lparams {
                                width = matchParent
                                height = wrapContent
                                verticalMargin = 16
                            }
                        }.lparams {
                            width = matchParent
                            height = wrapContent
                            verticalMargin = 16
                            padding = 8
                        }
                    }
                }
                // These counts include blank entries and ignore viewType. A contact whose entries
                // are all empty strings, or are all of a kind that viewType hides, therefore shows
                // neither rows nor this message.
                val phoneSize = contact.phoneNumbers()?.size ?: 0
                val emailSize = contact.emailAddresses()?.size ?: 0
                if (phoneSize + emailSize == 0) {
                    relativeLayout {
                        textView {
                            text = context.getString(R.string.contact_none)
                            textColor = ColorScheme.primaryText()
                            textSize = 16f
                            padding = dip(4)
                        }.lparams {
                            width = wrapContent
                            height = wrapContent
                            alignParentLeft()
                            verticalMargin = 16
                        }
                    }.lparams {
                        width = matchParent
                        height = wrapContent
                        verticalMargin = 16
                        padding = 8
                    }
                }
            }
        }
    }
}
