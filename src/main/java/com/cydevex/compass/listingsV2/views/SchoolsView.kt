/*
 * A white, rounded, vertical card holding a tab layout, a ViewPager2 and a disclaimer text from
 * the inflated schools layout. It also exposes a Fragment looked up by the listing detail
 * activity's tag.
 */
package com.cydevex.compass.listingsV2.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.cydevex.compass.R
import com.cydevex.compass.extensions.findFragment
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import com.cydevex.designsystem.library.components.CompassTextView
import com.google.android.material.tabs.TabLayout
import unnamed.SchoolsBinding

class SchoolsView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  private val binding: SchoolsBinding

  /**
   * The fragment is not cached: each read calls findFragment again with the current context and
   * tag. Because the type is Fragment?, callers must handle null.
   */
  val fragment: Fragment?
    get() = findFragment(context, ListingDetailV2Activity.TAG)

  val tabLayout: TabLayout
    get() = binding.tabLayout

  val viewPager: ViewPager2
    get() = binding.viewPager

  val schoolsDisclaimer: CompassTextView get() = binding.schoolsDisclaimer

  init {
    orientation = VERTICAL
    setBackgroundResource(R.drawable.rounded_rectangle_white_8)
    // Clipping uses the outline of the rounded background set just before, so pager and tab
    // content stay inside its corners.
    clipToOutline = true
    binding = DataBindingUtil.inflate(
      LayoutInflater.from(context),
      R.layout.view_schools, this, true
    )
  }

}
