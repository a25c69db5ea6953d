/*
 * Hosts the authentication navigation graph inside its own layout and provides the shared toolbar,
 * header image and title that child screens drive through AuthenticationContainerListener.
 * onCreate switches the activity window to adjust-resize input mode and onDestroy puts back the
 * captured mode. onCreateView loads the graph with this fragment's source and modal arguments and
 * listens for back-press events from AuthRegistry. Toolbar navigation clicks, the toolbar's home
 * item and registry events all end in onBackRequested, which either pops the graph or asks the
 * resolved Listener to finish. backAllowed is set again on each resume and cleared by disableBack,
 * and reset-state subscriptions made in onViewCreated are disposed in onDestroyView.
 */
package com.cydevex.authentication.view.fragments

import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.cydevex.authentication.analytics.AuthenticationAnalytics
import com.cydevex.corelibrary.baseui.BaseFragment
import com.cydevex.corelibrary.extensions.observeEvent
import com.cydevex.uilibrary.extensions.getScaleX
import unnamed.AuthRegistry
import unnamed.AuthenticationContainerFragmentArgs
import com.cydevex.authentication.view.fragments.BackNavigationHandler
import unnamed.Disposable
import unnamed.FragmentAuthenticationContainerBinding
import unnamed.R
import unnamed.ToolbarMenuProvider
import unnamed.getRealScreenSize
import unnamed.getViewSize
import unnamed.navigateSafely
import unnamed.orFalse
import unnamed.safeViewLifecycleOwner

internal class AuthenticationContainerFragment : BaseFragment(), AuthenticationContainerListener,
    BackNavigationHandler {

    /**
     * Child-supplied menu, replaced through setMenuProvider and set to null before each navigation
     * and back request, so one screen's items don't carry over to the next.
     */
    private var menuProvider: ToolbarMenuProvider? = null
    private var binding: FragmentAuthenticationContainerBinding? = null

    private var navController: NavController? = null
    private val navArgs by navArgs<AuthenticationContainerFragmentArgs>()

    // Marks that no soft input mode was captured from the activity
    private val defaultSoftInputMode = -1
    /**
     * Window soft input mode read in onCreate and written back in onDestroy, unless it is still
     * the marker value.
     */
    private var savedSoftInputMode: Int = defaultSoftInputMode

    interface Listener {
        fun onFinish()
        fun onClosed()
    }

    /**
     * Resolved on first use, in order: direct parent fragment, activity, then, when the parent is
     * a NavHostFragment, that host's parent or its activity; any exception gives null, and then
     * onFinish and onClosed calls are skipped.
     */
    private val finishListener: Listener? by lazy {
        try {
            when {
                parentFragment is Listener -> parentFragment as Listener
                activity is Listener -> activity as Listener
                parentFragment is NavHostFragment -> {
                    val hostParent = parentFragment?.parentFragment
                    when {
                        hostParent is Listener -> hostParent
                        parentFragment?.activity is Listener -> parentFragment?.activity as Listener
                        else -> null
                    }
                }
                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }
    /**
     * Subtitle set by child screens; this class never displays it and only returns it from
     * getSubtitle.
     */
    private var title: String = ""
    private val subscriptions = mutableListOf<Disposable>()
    /**
     * Set to true on every onResume and to false by disableBack; child screens read it through
     * isBackAllowed.
     */
    private var backAllowed = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Captured before the override below so onDestroy can restore it; falls back to the marker
        // when there is no activity or window.
        savedSoftInputMode = activity?.window?.attributes?.softInputMode ?: defaultSoftInputMode
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAuthenticationContainerBinding.inflate(inflater, container, false)

        // The controller comes from a view in the layout just inflated, so the graph has to be set
        // here, before the view is returned.
        val navigationContainer = binding!!.root.findViewById<View>(R.id.navigation_controller_container)
        navController = Navigation.findNavController(navigationContainer)
        navController!!.setGraph(
            R.navigation.authentication_graph,
            Bundle().apply {
                putSerializable("source", navArgs.source)
                putBoolean("modal", navArgs.modal)
            },
        )

        // Bound to the view lifecycle owner, so registry back events stop arriving once the view
        // is destroyed.
        AuthRegistry.authenticationListener.backPressedEvent.observeEvent(safeViewLifecycleOwner()) {
            onBackRequested()
        }

        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (savedSoftInputMode != defaultSoftInputMode) {
            activity?.window?.setSoftInputMode(savedSoftInputMode)
        }
    }

    override fun onDestroyView() {
        // Disposes the reset-state subscription from onViewCreated, which would otherwise keep
        // reacting after the view is gone.
        subscriptions.forEach { it.dispose() }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        binding?.headerView?.setColorFilter(Color.WHITE)
        backAllowed = true
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        updateImageMatrix()

        val resetAuthFragmentStateSubscriber = AuthRegistry.authenticationListener.resetStateEvents.subscribe(
            onNext = { backSignal: Int ->
                // 1002 asks to return to the authentication start screen
                if (isResumed && backSignal == 1002) {
                    // Pops only when the start screen is not already on top; inclusive false
                    // leaves authentication_fragment as the current destination.
                    if (navController?.currentDestination?.id != R.id.authentication_fragment) {
                        navController?.popBackStack(R.id.authentication_fragment, false)
                    }
                }
            })
        subscriptions += resetAuthFragmentStateSubscriber
    }

    override fun navigateTo(to: NavDirections) {
        // Clears the current screen's menu first, so the next destination starts with an empty
        // toolbar menu until it sets its own provider.
        setMenuProvider(null)
        navController?.navigateSafely(to)
    }

    override fun setMenuProvider(q: ToolbarMenuProvider?) {
        // Clearing before inflating leaves only the new provider's items, or none for null; the
        // click listener set below replaces the one from setupToolbar, so the home item is no
        // longer handled separately.
        binding?.toolbar?.menu?.clear()
        menuProvider = q
        menuProvider?.menuResId()?.let { binding?.toolbar?.inflateMenu(it) }
        binding?.toolbar?.setOnMenuItemClickListener(::onMenuProviderItemSelected)
    }

    override fun setBackgroundImage(resId: Int) {
        val context = context ?: return
        // The logo_header drawable gets logo_header_size height and any other drawable
        // icon_header_size; for example, AuthenticationFragment passes logo_in, which gets
        // icon_header_size.
        binding?.headerView?.layoutParams?.height = resources.getDimensionPixelSize(
            if (resId == R.drawable.logo_header) R.dimen.logo_header_size else R.dimen.icon_header_size,
        )
        binding?.backgroundImage?.setImageDrawable(ContextCompat.getDrawable(context, resId))
        // Recomputes the scale for the newly set drawable.
        updateImageMatrix()
    }

    override fun setHeaderVisible(isVisible: Boolean) {
        binding?.bodyContainer?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setToolbar(
        navigationIcon: Drawable?,
        title: String?,
    ) {
        binding?.toolbar?.navigationIcon = navigationIcon
        binding?.toolbar?.title = title
    }

    override fun setSubtitle(subtitle: String) {
        this.title = subtitle
    }

    override fun getSubtitle() = title

    override fun cancelNavigation() {
        // Closing reports onClosed, while requestFinish reports onFinish; both are dropped when no
        // Listener was found.
        finishListener?.onClosed()
    }

    override fun setTitleText(title: String) {
        binding?.titleView?.text = title
    }

    /**
     * Shared path for the toolbar navigation icon, the home menu item and registry back-press
     * events.
     */
    override fun onBackRequested() {
        super.onBackRequested()
        setMenuProvider(null)
        if (canNavigateBack()) {
            // Back navigation happens only while the body container (header and title) shows.
            if (binding?.bodyContainer?.visibility == View.VISIBLE) {
                // On the start screen, back finishes the whole flow instead of popping.
                if (navController?.currentDestination?.id == R.id.authentication_fragment) {
                    requestFinish()
                } else if (navController?.currentDestination?.id == R.id.sign_in_fragment &&
                    navArgs.source == AuthenticationAnalytics.AuthenticationSource.BRANCH_DEEPLINK_SIGN_IN &&
                    activity?.let { AuthRegistry.authZeroAuthentication.hasStoredCredentials(it) }.orFalse()
                ) {
                    // A sign-in screen opened with the sign-in deeplink source, while credentials
                    // are already stored, finishes the flow instead of returning to the start
                    // screen.
                    requestFinish()
                } else if (navController?.currentDestination?.id == R.id.sign_in_fragment) {
                    // Back is disabled before popping to the start screen, so that screen's
                    // onResume sees isBackAllowed false and does not navigate forward again on
                    // stored credentials; this container stays resumed, so the flag is not reset.
                    disableBack()
                    navController?.popBackStack()
                } else {
                    navController?.popBackStack()
                }
            }
        }
    }

    override fun isBackAllowed() = backAllowed

    override fun disableBack() {
        backAllowed = false
    }

    override fun requestFinish() {
        finishListener?.onFinish()
    }

    private fun setupToolbar() {
        binding?.toolbar?.apply {
            // Inflates the menu of a provider set before the view existed.
            menuProvider?.menuResId()?.let { resId -> inflateMenu(resId) }
            setNavigationOnClickListener(::onNavigationIconClicked)
            // Routes the home item to onBackRequested and every other item to the provider, until
            // setMenuProvider replaces this listener.
            setOnMenuItemClickListener(::onToolbarMenuItemSelected)
        }
    }

    /**
     * Scales the background image by the pair that getScaleX computes from the real screen size
     * and the view size; leaves the matrix unchanged when there is no binding or no pair is
     * returned.
     */
    private fun updateImageMatrix() {
        val imageView = binding?.backgroundImage ?: return
        val scales = imageView.getScaleX(
            activity?.getRealScreenSize(),
            activity?.getViewSize(),
        ) ?: return
        // The pair's first value is the horizontal scale and its second the vertical one.
        imageView.imageMatrix = Matrix().apply {
            setScale(
                scales.first.toFloat(),
                scales.second.toFloat(),
            )
        }
    }

    private fun onNavigationIconClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        onBackRequested()
    }

    private fun onToolbarMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackRequested()
            }
            else -> {
                menuProvider?.itemListener?.invoke(item)
            }
        }
        // Every item is reported as handled, even when no provider listener exists.
        return true
    }

    private fun onMenuProviderItemSelected(item: MenuItem): Boolean {
        menuProvider?.itemListener?.invoke(item)
        return true
    }
}
