/*
 * Binds the chip filter bar's merge layout. inflate adds the layout's views straight into the
 * given parent. bind then finds the chip group and the end button by id under that same parent,
 * which becomes the binding's root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.cydevex.compass.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

/**
 * View binding for R.layout.chips_sub_toolbar, a merge layout: its views are children of the
 * ChipsSubToolbar it is inflated into, which is the root.
 */
public final class ChipsSubToolbarBinding implements ViewBinding {
   private final View rootView;
   public final ChipGroup scChipGroup;
   public final MaterialButton endButton;

   private ChipsSubToolbarBinding(View rootView, ChipGroup scChipGroup, MaterialButton endButton) {
      this.rootView = rootView;
      this.scChipGroup = scChipGroup;
      this.endButton = endButton;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   public static ChipsSubToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      // A merge layout has no root of its own, so it can only be inflated into a parent that it
      // attaches to at once. That is why a null parent is refused above.
      inflater.inflate(R.layout.chips_sub_toolbar, parent);
      return bind(parent);
   }

   public static ChipsSubToolbarBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      // findViewById returns null for an id that the view tree lacks, so either field is null if
      // bind is given some other view.
      return new ChipsSubToolbarBinding(rootView,
            rootView.findViewById(R.id.sc_chip_group),
            rootView.findViewById(R.id.end_button));
   }
}
