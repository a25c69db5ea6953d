/*
 * Lets the user pick one relationship label from a radio list, then either returns it to the
 * caller or continues to contact creation. onCreate loads a key-to-label map from a string-array
 * resource, builds one radio button per entry whose view id is the numeric key, and preselects the
 * label passed in, or OTHER. selectedRelationship mirrors the checked id. With the
 * "contact_operation_edit" extra set, the Done item returns the id together with the contact being
 * edited. Otherwise the Next item launches ContactsActivity, and this screen finishes only if that
 * activity reports RESULT_OK.
 */
package com.cydevex.compass.activities.contacts

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.contacts.api.contact.LinkedContactLabel
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.designsystem.library.components.CompassRadioButton
import com.cydevex.designsystem.library.components.CompassToolbar
import unnamed.ActivitySelectRelationshipBinding
import unnamed.NavigationHost
import unnamed.ResourceReader

class SelectRelationshipActivity : BaseActivity(), NavigationHost {
    lateinit var binding: ActivitySelectRelationshipBinding
    lateinit var toolbar: CompassToolbar
    lateinit var relationshipMap: Map<String, String>
    lateinit var resourceReader: ResourceReader
    /**
     * Holds a LinkedContactLabel value, which is also used as a radio button id, so the checked
     * button id and the label value are treated as the same number.
     */
    private var selectedRelationship: Int = LinkedContactLabel.OTHER.value

    /**
     * Created as a property initializer so registration happens before the activity starts, which
     * the Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        finishIfResultOk(result)
    }

    private fun finishIfResultOk(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            finish()
        }
    }

    private fun populateRelationships() {
        for (relationship in relationshipMap) {
            val key = relationship.key
            val value = relationship.value
            val button = CompassRadioButton(this)
            button.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            button.text = value
            // Each key must parse as an integer or toInt throws NumberFormatException; for
            // example, key "3" yields a button with id 3, which check(3) below can select.
            button.id = key.toInt()

            binding.relationshipGroup.addView(button)
        }

        // The saved label is checked by its value, so preselection only shows a button when a map
        // key equals that LinkedContactLabel value.
        val savedRelationship = intent.getSerializableExtra("contact_existing_relationship") as LinkedContactLabel?
        if (savedRelationship != null) {
            binding.relationshipGroup.check(savedRelationship.value)
            // Set directly because the change listener is attached only afterwards, so these
            // initial check calls never reach it.
            selectedRelationship = savedRelationship.value
        } else {
            binding.relationshipGroup.check(LinkedContactLabel.OTHER.value)
            selectedRelationship = LinkedContactLabel.OTHER.value
        }

        // Events whose checked id finds no RadioButton are ignored, leaving the last selection in
        // place.
        binding.relationshipGroup.setOnCheckedChangeListener { group, _ ->
            val radioButton = group?.findViewById<View>(group.checkedRadioButtonId) as? RadioButton
            if (radioButton != null && radioButton.isChecked) {
                selectedRelationship = radioButton.id
            }
        }
    }

    private fun setUpToolbar() {
        toolbar = findViewById(R.id.relationship_toolbar)
        toolbar.setTitle(getString(R.string.select_relationship))
        setSupportActionBar(toolbar)
        val mActionBar = supportActionBar
        mActionBar?.let {
            mActionBar.setDisplayHomeAsUpEnabled(true)
            mActionBar.setHomeAsUpIndicator(R.drawable.ic_back_arrow_blue)
        }
    }

    private fun saveRelationship() {
        if (intent.getBooleanExtra("contact_operation_edit", false)) {
            val intent = Intent()
            intent.putExtra("contact_edit_relationship", selectedRelationship)
            intent.putExtra("edit_contact", getIntent().getSerializableExtra("edit_contact"))

            // When this activity runs embedded in a parent activity, the result has to go to the
            // parent instead.
            if (parent == null) {
                setResult(RESULT_OK, intent)
            } else {
                parent.setResult(RESULT_OK, intent)
            }

            finish()
        } else {
            // A missing or wrongly typed "contact" extra falls back to an empty Contact, so
            // ContactsActivity always receives one.
            val contact = (intent.getSerializableExtra("contact") as? Contact) ?: Contact()
            val intent = Intent(this, ContactsActivity::class.java)
            intent.putExtra("contact_relationship", selectedRelationship)
            intent.putExtra("mode", 2)
            intent.putExtra("contact", contact)
            resultLauncher.launch(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectRelationshipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        resourceReader = ResourceReader(resources)
        relationshipMap = resourceReader.getStringMap(R.array.relationships)
        setUpToolbar()
        populateRelationships()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.contact_select_relationship_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }

            R.id.relationship_done_btn -> {
                saveRelationship()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The title follows the same extra that picks the branch in saveRelationship, so "Done"
        // returns a result and "Next" opens the next screen.
        menu!!.findItem(R.id.relationship_done_btn).setTitle(
            if (intent.getBooleanExtra("contact_operation_edit", false)) {
                getString(R.string.done)
            } else {
                getString(R.string.next)
            }
        )
        return super.onPrepareOptionsMenu(menu)
    }
}
