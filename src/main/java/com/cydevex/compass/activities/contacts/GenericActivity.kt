/*
 * Hosts a contact-detail screen that shows one fragment in the generic container, chosen at first
 * creation from the launching intent. onCreate copies intent extras into the shared extraArguments
 * bundle. It then adds either a read-only ViewGenericFragment or an editor fragment that
 * GenericFragmentFactory builds from infoTitle, and both get that same bundle as arguments. A
 * back-press callback reads the current fragment's toolbar to decide whether to finish at once or
 * first ask whether to discard edits. Tapping outside a focused EditText drops its focus and hides
 * the keyboard.
 */
package com.cydevex.compass.activities.contacts

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.fragments.contacts.ViewGenericFragment
import com.cydevex.compass.viewmodels.contacts.InfoType
import com.cydevex.designsystem.library.components.CompassToolbar
import java.io.Serializable
import kotlin.math.roundToInt
import unnamed.ConfirmationDialog
import unnamed.GenericFragmentFactory
import unnamed.NavigationHost
import unnamed.orFalse

class GenericActivity : BaseActivity(), NavigationHost {

    var infoTitle: String? = null
    /**
     * The type allows null, but onCreate always sets it from getIntExtra, which gives -1 when the
     * extra is absent.
     */
    var addressPosition: Int? = null
    /**
     * Built once in onCreate, then passed both to the factory and as arguments to whichever
     * fragment is added.
     */
    val extraArguments = Bundle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        infoTitle = intent.getStringExtra("title")
        addressPosition = intent.getIntExtra("contact_address_position", -1)
        setContentView(R.layout.activity_contact_address)
        val list = getContactList()
        extraArguments.putString("title", infoTitle)
        extraArguments.putSerializable("contact_generic_list", list)
        extraArguments.putString("contact_id", intent.getStringExtra("contact_id"))
        extraArguments.putString("dealId", intent.getStringExtra("dealId"))
        extraArguments.putBoolean("contact_is_view_mode", intent.getBooleanExtra("contact_is_view_mode", false))
        extraArguments.putBoolean("contact_share_mode", intent.getBooleanExtra("contact_share_mode", false))
        extraArguments.putString("collection_id", intent.getStringExtra("collection_id"))
        extraArguments.putSerializable("contact_person_map", intent.getSerializableExtra("contact_person_map"))
        // Falls back to an empty list, so the bundle never holds null under this key.
        extraArguments.putSerializable("btfs_collaborator_list", (intent.getSerializableExtra("btfs_collaborator_list") ?: ArrayList<Any>()))
        extraArguments.putSerializable("person_relation_map", intent.getSerializableExtra("person_relation_map"))
        extraArguments.putBoolean("from_view_generic", intent.getBooleanExtra("from_view_generic", false))
        extraArguments.putString("extra_deal_stage_name", intent.getStringExtra("extra_deal_stage_name"))

        if (intent.hasExtra("user_id")) {
            extraArguments.putString("user_id", intent.getStringExtra("user_id"))
        }
        if (intent.hasExtra("owner_id")) {
            extraArguments.putString("owner_id", intent.getStringExtra("owner_id"))
        }
        if (intent.hasExtra("source")) {
            extraArguments.putSerializable("source", intent.getSerializableExtra("source"))
        }

        // -1 means no position was passed, so the key is left out of the bundle rather than stored
        // as -1.
        if (addressPosition != -1) {
            extraArguments.putInt("contact_address_position", addressPosition!!)
        }
        // With is_empty set, the method returns before the back callback below is registered, so
        // back presses get the default handling.
        if (intent.hasExtra("is_empty")) {
            // savedInstanceState is non-null after recreation, when the fragment manager restores
            // the earlier fragment itself; adding again would put a second fragment in the
            // container.
            if (savedInstanceState == null) showViewFragment()
            return
        } else if (savedInstanceState == null) {
            // For example, a non-empty list with no position opens the view screen, while an empty
            // list, or any position such as 2, opens the editor.
            if (list.isNotEmpty() && addressPosition == -1) {
                showViewFragment()
            } else {
                showContactFragment()
            }
        }
        // This callback is never disabled, so it consumes each back press; when the container
        // holds no fragment, the press does nothing.
        onBackPressedDispatcher.addCallback(this) {
            val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.main_container_generic)
            if (fragment != null) {
                val firstMenuItem: MenuItem? = fragment.view
                        ?.findViewById<CompassToolbar>(R.id.generic_toolbar)
                        ?.menu?.getItem(0)
                when {
                    fragment is ViewGenericFragment -> finish()
                    // The discard prompt appears only when the toolbar's first menu item is
                    // enabled and titled with the save string; otherwise the activity just
                    // finishes.
                    firstMenuItem?.isEnabled.orFalse() && firstMenuItem?.title == getString(R.string.save) -> showDiscardDialog()
                    else -> finish()
                }
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Tapping outside the focused text field clears its focus and hides the keyboard
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val v: View? = this.currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // The global visible rect and the raw coordinates are both in screen space; the
                // raw values are rounded, so 120.6 becomes 121 before the containment test.
                if (!outRect.contains(ev.rawX.roundToInt(), ev.rawY.roundToInt())) {
                    v.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns an empty list when the extra is missing or is not an ArrayList.
     */
    fun getContactList(): ArrayList<*> = intent.getSerializableExtra("contact_generic_list") as? ArrayList<*>
            ?: ArrayList<Any>()

    fun showContactFragment() {
        val fragment = GenericFragmentFactory.create(infoTitle, extraArguments)
        // A null from the factory means it made no editor for this title, so the activity closes.
        if (fragment == null) finish() else {
            fragment.arguments = extraArguments
            supportFragmentManager.beginTransaction().apply {
                // Only when both from_view_generic and share mode are set does the new fragment
                // get the container's current fragment as its target and a back-stack entry.
                if (intent.getBooleanExtra("from_view_generic", false) && intent.getBooleanExtra("contact_share_mode", false)) {
                    fragment.setTargetFragment(supportFragmentManager.findFragmentById(R.id.main_container_generic), 48)
                    addToBackStack(null)
                }
                add(R.id.main_container_generic, fragment)
                commit()
            }
        }
    }

    fun showViewFragment() {
        val fragment = ViewGenericFragment()
        fragment.arguments = extraArguments
        supportFragmentManager.beginTransaction().apply {
            add(R.id.main_container_generic, fragment)
            commit()
        }
    }

    /**
     * Chooses the dialog title and message from infoTitle, falling back to the generic confirm
     * title and message. Discarding finishes the activity, and cancel does nothing. The method
     * always returns true.
     */
    private fun showDiscardDialog(): Boolean {
        var message = getString(R.string.confirm_message)
        val titleId: Int
        when (infoTitle) {
            InfoType.SOCIAL_PROFILES.title -> {
                message = getString(R.string.social_profile_confirm_message)
                titleId = R.string.social_profile_alert_title
            }
            InfoType.WEBSITES.title -> {
                message = getString(R.string.website_confirm_message)
                titleId = R.string.website_alert_title
            }
            InfoType.ADDRESSES.title -> {
                message = getString(R.string.address_confirm_message)
                titleId = R.string.address_alert_title
            }
            InfoType.NOTES.title -> {
                message = getString(R.string.note_confirm_message)
                titleId = R.string.note_alert_title
            }
            InfoType.SOCIAL_PROFILES.title -> {
                finish()
                return true
            }
            else -> titleId = R.string.confirm_title
        }
        ConfirmationDialog(this, getString(titleId), message,
                getString(R.string.contact_filter_discard),
                getString(R.string.cancel), { finish() }, {}).create().show()
        return true
    }
}
