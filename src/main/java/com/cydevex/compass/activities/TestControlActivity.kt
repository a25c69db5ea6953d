/*
 * Displays whatever view the static contentFactory builds, on a gray background. The factory must
 * be assigned before launch, and it stays shared across the process until it is reset. When it is
 * null, the activity shows no content.
 */
package com.cydevex.compass.activities

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor

class TestControlActivity : AppCompatActivity() {

    companion object {
        var contentFactory: AnkoComponent<Context>? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentFactory?.let { contentFactory ->
            val view = contentFactory.createView(AnkoContext.create(this))
            view?.backgroundColor = Color.GRAY
            setContentView(view)
        }
    }
}
