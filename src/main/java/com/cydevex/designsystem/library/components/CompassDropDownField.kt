/*
 * A text input layout that holds an AutoCompleteTextView used as a drop-down list of strings. The
 * list is backed by an adapter class chosen by DropDownType. Init inflates the layout and, when
 * XML attributes exist, reads the type, checked icon and background flag. It then builds the
 * adapter through setDropDownType. The items, icons and defaultValue setters push their values
 * into the current adapter. An item click marks the row in checkable adapters before
 * onSelectionChangeListener runs. Icon and hint tints follow the enabled and error states.
 */
package com.cydevex.designsystem.library.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.cydevex.designsystem.library.enums.DropDownType
import com.cydevex.designsystem.library.extensions.resolveColor
import androidx.core.content.ContextCompat
import com.cydevex.designsystem.R
import unnamed.CheckableDropDownAdapter
import unnamed.DropDownAdapter
import unnamed.MultiIconDropDownAdapter

/**
 * When XML attributes are given, checkedIconResource is replaced by the DropDownCheckedIcon
 * attribute, which falls back to R.drawable.ic_checked.
 */
class CompassDropDownField @JvmOverloads constructor(
    viewContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.dropDownStyle,
    private var checkedIconResource: Int = R.drawable.ic_checked
) : BaseTextInputLayout(viewContext, attrs, defStyleAttr) {

    /**
     * Looked up in the inflated drop_down_field layout during init; the setters below write
     * through it.
     */
    var autoCompleteTextView: AppCompatAutoCompleteTextView
    /**
     * Set by setDropDownType, which init always calls, and replaced whenever the type changes; the
     * setters act on whichever adapter is current.
     */
    lateinit var adapter: DropDownAdapter

    /**
     * setText with filter false writes the value without filtering or popping up the list. For
     * checkable adapters, indexOf gives -1 when the value is not in items.
     */
    var defaultValue: String = ""
        set(value) {
            field = value

            autoCompleteTextView.setText(value, false)
            if (adapter is CheckableDropDownAdapter) {
                (adapter as CheckableDropDownAdapter).setCheckedPosition(items.indexOf(value))
            }
        }
    /**
     * Callback used when the selected item of the drop down changes
     */
    var onSelectionChangeListener: (CompassDropDownField, Int) -> Unit = { _, _ -> }

    /**
     * Storing the field alone does not change what the adapter shows, so its contents are replaced
     * through clear and addAll.
     */
    var items: ArrayList<String> = arrayListOf()
        set(items) {
            field = items
            adapter.clear()
            adapter.addAll(items)
        }

    /**
     * Only a MultiIconDropDownAdapter receives these at once. Other types just store them, and a
     * later switch to MULTI_ICON passes the current icons in.
     */
    var icons: List<Pair<Int, Int>> = emptyList()
        set(icons) {
            field = icons
            if (adapter is MultiIconDropDownAdapter) {
                (adapter as MultiIconDropDownAdapter).setIcons(icons)
                adapter.notifyDataSetChanged()
            }
        }

    init {
        inflate(context, R.layout.drop_down_field, this)
        autoCompleteTextView = findViewById(R.id.ds_auto_complete)
        autoCompleteTextView.setOnItemClickListener { parent, view, position, id ->
            onItemSelected(this, parent, view, position, id)
        }

        // Stays NORMAL when built without XML attributes; the constructor's checkedIconResource is
        // then kept.
        var type: DropDownType = DropDownType.NORMAL
        if (attrs != null) {
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CompassDropDownFieldStyle,
                0, 0
            ).apply {
                type = DropDownType.fromInt(getInt(R.styleable.CompassDropDownFieldStyle_dropDownType, 0))
                checkedIconResource = getResourceId(R.styleable.CompassDropDownFieldStyle_dropDownCheckedIcon, R.drawable.ic_checked)
                disableBackground = getBoolean(R.styleable.CompassDropDownFieldStyle_disableBackground, false)
            }.recycle()
        }

        initLayout()
        setBackground()
        // Runs after the attributes are read, so the adapter is built with the final type and
        // checkedIconResource.
        setDropDownType(type)

    }

    private fun onItemSelected(
        dropDown: CompassDropDownField,
        adapterView: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        val anAdapter = dropDown.adapter
        // Moves the cursor to the start of the text, so a long chosen value shows from its
        // beginning.
        dropDown.autoCompleteTextView.setSelection(0)

        if (anAdapter is CheckableDropDownAdapter) {
            anAdapter.setCheckedPosition(position)
        }
        // Called after the checked row is updated, with the clicked position in the adapter list.
        dropDown.onSelectionChangeListener(dropDown, position)
    }

    /**
     * Used on enabling and on clearing the error, so both return icons and hint to the iconTint
     * color list.
     */
    fun applyDefaultIconTint() {
        setStartIconTintList(ContextCompat.getColorStateList(context, R.color.iconTint))
        setEndIconTintList(ContextCompat.getColorStateList(context, R.color.iconTint))
        setHintTextColor(ContextCompat.getColorStateList(context, R.color.iconTint))
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled) {
            applyDefaultIconTint()
        } else {
            // Only the icons switch to disabled tints; the hint keeps its current color.
            setStartIconTintList(ContextCompat.getColorStateList(context, R.color.iconTintDisabled))
            setEndIconTintList(ContextCompat.getColorStateList(context, R.color.iconTintDisabled))
        }
        refreshDrawableState()
    }

    override fun setErrorEnabled(enabled: Boolean) {
        super.setErrorEnabled(enabled)

        if (enabled) {
            // Error tints come from the theme's colorError attribute, for both icons and the hint.
            setStartIconTintList(ContextCompat.getColorStateList(context, context.resolveColor(R.attr.colorError)))
            setEndIconTintList(ContextCompat.getColorStateList(context, context.resolveColor(R.attr.colorError)))
            setHintTextColor(ContextCompat.getColorStateList(context, context.resolveColor(R.attr.colorError)))
        } else {
            applyDefaultIconTint()
        }
        refreshDrawableState()
    }

    /**
     * Builds a fresh adapter from the current items. INDENTED_CHECKABLE uses checkedIconResource,
     * and MULTI_ICON shares the checkable row layout and gets the current icons.
     */
    fun setDropDownType(type: DropDownType) {
        adapter = when (type) {
            DropDownType.NORMAL -> DropDownAdapter(
                context,
                R.layout.drop_down_item,
                items
            )
            DropDownType.INDENTED -> DropDownAdapter(
                context,
                R.layout.drop_down_item_indented,
                items
            )
            DropDownType.INDENTED_CHECKABLE -> CheckableDropDownAdapter(
                context, R.layout.drop_down_item_checkable, items,
                R.id.dropDownItemText, R.id.dropDownItemIcon, checkedIconResource
            )
            DropDownType.MULTI_ICON -> MultiIconDropDownAdapter(
                context,
                R.layout.drop_down_item_checkable,
                items,
                icons,
                R.id.dropDownItemText,
                R.id.dropDownItemIcon
            )

        }
        // Attaching replaces whatever adapter the text view held before.
        autoCompleteTextView.setAdapter(adapter)

    }
}
