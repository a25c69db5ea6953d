package com.cydevex.compass.activities

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import unnamed.UiComponent
import unnamed.UiContext
import unnamed.backgroundColor

class TestControlActivity : AppCompatActivity() {

    companion object {
        /**
         * Must be set before launch; if it is null, the activity shows no content.
         */
        var contentFactory: UiComponent? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentFactory?.let { contentFactory ->
            val view = contentFactory.createView(UiContext.create(this))
            view?.backgroundColor(Color.GRAY)
            setContentView(view)
        }
    }
}
