/*
 * Checks the app's data-binding wiring for two layouts inflated through DataBindingUtil under the
 * app theme. The first test inflates item_media_cta and checks that it yields a
 * MediaGalleryCtaBinding whose root is the CTA button. It then binds a view model and checks the
 * label and the click callback. The second checks that ad_card_view's binding fields are the same
 * views findViewById returns, and that the root keeps no tag.
 */
package com.cydevex.compass

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cydevex.compass.listingsAndBuildings.helpers.MediaGalleryCTA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AdCardViewBindingImpl
import unnamed.MediaGalleryCtaBinding
import unnamed.MediaGalleryCtaViewModel

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    // the app theme (Material), as the screens that inflate these layouts carry it
    private val context: Context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun inflatedLayoutGetsItsBindingAndShowsTheBoundViewModel() {
        // DataBindingUtil -> androidx.databinding.DataBinderMapperImpl -> the app's mapper
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), R.layout.item_media_cta, FrameLayout(context), false)
        // inflate is typed as ViewDataBinding, so the type is asserted before the cast; a wrong
        // mapper then fails as an assertion rather than a ClassCastException.
        assertTrue(binding is MediaGalleryCtaBinding)
        binding as MediaGalleryCtaBinding
        // The layout's root view is the button itself, so both references must be the same object.
        assertSame(binding.root, binding.ctaButton)
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))

        val clicked = mutableListOf<MediaGalleryCTA>()
        // setVariable returns true only if the layout declares a variable with that BR id; the
        // lambda records each CTA the button reports when clicked.
        assertTrue(binding.setVariable(BR.viewModel, MediaGalleryCtaViewModel(MediaGalleryCTA.FLOOR_PLAN) { clicked += it }))
        // Setting a variable only schedules the rebind; executePendingBindings applies it now,
        // which the next assertion checks cleared the pending flag.
        assertTrue(binding.hasPendingBindings())
        binding.executePendingBindings()
        assertFalse(binding.hasPendingBindings())
        assertEquals("Floor Plan", binding.ctaButton.text.toString())
        binding.ctaButton.performClick()
        assertEquals(listOf(MediaGalleryCTA.FLOOR_PLAN), clicked)
    }

    @Test
    fun boundViewsAreLookedUpByIdAndTheRootTagIsCleared() {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), R.layout.ad_card_view, null, false) as AdCardViewBindingImpl
        assertSame(binding.root.findViewById(R.id.cta_button), binding.ctaButton)
        assertSame(binding.root.findViewById(R.id.title_view), binding.titleView)
        // After inflation the binding is expected to leave the root's tag null rather than
        // whatever the layout put there.
        assertEquals(null, binding.root.tag)
    }
}
