package com.cydevex.authentication.view.fragments

import android.graphics.drawable.Drawable
import androidx.navigation.NavDirections
import unnamed.ToolbarMenuProvider

/**
 * What the screens of the authentication graph ask of the container that hosts them: navigation,
 * toolbar, header, title and the end of the flow.
 */
interface AuthenticationContainerListener {
    fun navigateTo(to: NavDirections)

    fun setMenuProvider(q: ToolbarMenuProvider?)

    fun setBackgroundImage(resId: Int)

    fun setHeaderVisible(isVisible: Boolean)

    fun setToolbar(navigationIcon: Drawable?, title: String? = null)

    fun setSubtitle(subtitle: String)

    fun getSubtitle(): String

    fun setTitleText(title: String)

    /** Leaves the flow without signing in. */
    fun cancelNavigation()

    /** Ends the flow once the user is signed in. */
    fun requestFinish()

    fun isBackAllowed(): Boolean

    fun disableBack()
}
