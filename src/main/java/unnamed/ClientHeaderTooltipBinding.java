/*
 * Binds the tooltip's content layout. inflate builds it without attaching it and adds it to the
 * parent only when asked. bind then casts the root to FrameLayout and finds the anchor text.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cydevex.compass.R;

/**
 * View binding for R.layout.client_header_tooltip: the balloon's content over the header's avatar.
 */
public final class ClientHeaderTooltipBinding implements ViewBinding {
   private final FrameLayout rootView;
   public final TextView tooltipAnchor;

   private ClientHeaderTooltipBinding(FrameLayout rootView, TextView tooltipAnchor) {
      this.rootView = rootView;
      this.tooltipAnchor = tooltipAnchor;
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   public static ClientHeaderTooltipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing the parent with false resolves the layout's own layout params against the parent
      // without adding it yet. attachToParent then decides whether to add it.
      View root = inflater.inflate(R.layout.client_header_tooltip, parent, false);
      if (attachToParent) {
         // With attachToParent true, the parent must not be null here.
         parent.addView(root);
      }
      return bind(root);
   }

   public static ClientHeaderTooltipBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      return new ClientHeaderTooltipBinding((FrameLayout) rootView, rootView.findViewById(R.id.tooltip_anchor));
   }
}
