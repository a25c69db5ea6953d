// Stands in for Anko's appcompat-v7 module (org.jetbrains.anko.appcompat.v7), which no registry serves: AppCompat alert dialogs, toolbar title.
package org.jetbrains.anko.appcompat.v7

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AlertBuilderFactory

/** Alerts built as androidx.appcompat AlertDialogs. */
object Appcompat : AlertBuilderFactory<AlertDialog> {
    override fun create(ctx: Context): AlertBuilder<AlertDialog> = AppcompatAlertBuilder(ctx)
}

class AppcompatAlertBuilder(override val ctx: Context) : AlertBuilder<AlertDialog> {
    private val builder = AlertDialog.Builder(ctx)
    private var customView0: View? = null

    /**
     * Once set, reading gives the view back, and before that it throws; Anko's builder has no
     * getter here and throws on every read.
     */
    override var customView: View
        get() = customView0 ?: throw IllegalStateException("customView is not set")
        set(value) { customView0 = value; builder.setView(value) }

    override fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    override fun negativeButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    override fun show(): AlertDialog = builder.show()
}

var Toolbar.titleResource: Int
    get() = throw UnsupportedOperationException("titleResource can only be set")
    set(value) = setTitle(value)
