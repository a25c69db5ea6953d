package com.cydevex.corelibrary.baseui

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's activities. The app's own base (compass BaseActivity) adds the privacy
 * consent prompt on top of it.
 */
abstract class BaseActivity : AppCompatActivity()
