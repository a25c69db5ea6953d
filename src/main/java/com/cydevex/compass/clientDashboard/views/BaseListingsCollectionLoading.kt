/*
 * Vertical skeleton placeholder with two listing rows whose action areas can be hidden, either
 * through showActions or through the layout attribute read during construction.
 */
package com.cydevex.compass.clientDashboard.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.cydevex.compass.R
import unnamed.ListingsCollectionLoadingBinding

class BaseListingsCollectionLoading @JvmOverloads constructor(
  viewContext: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayoutCompat(viewContext, attrs, defStyleAttr) {
  /**
   * This is declared before showActions and init so that the setter can reach the views while the
   * attributes are applied.
   */
  private val binding = ListingsCollectionLoadingBinding.inflate(LayoutInflater.from(context),this)

  var showActions = true
    set(value) {
      // The field starts as true, so an attribute value of true changes nothing and the skeletons
      // keep their inflated visibility. Only false reaches the views.
      if (value == field) return
      field = value
      binding.let {
        it.firstSkeleton.actionsSkeleton.isVisible = value
        it.secondSkeleton.actionsSkeleton.isVisible = value
      }
    }

  init {
    orientation = VERTICAL
    applyAttributes(attrs)
  }

  private fun applyAttributes(attrs: AttributeSet?) {
    with(context.theme.obtainStyledAttributes(attrs, R.styleable.BaseListingsCollectionLoading, 0, 0)) {
      // Defaults to false when the attribute is missing, so the actions are hidden unless the
      // layout asks for them.
      showActions = getBoolean(0, false)

      recycle()
    }
  }
}
