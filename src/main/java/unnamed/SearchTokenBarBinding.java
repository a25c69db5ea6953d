/*
 * Binds the token bar's views. inflate puts the merge layout's children into the parent, then bind
 * looks up the scroll view, chip group, text field and error text under that parent. bind keeps
 * each findViewById result exactly as returned and does not check it. A view missing from the
 * hierarchy therefore leaves its field null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassChipGroup;
import com.cydevex.uilibrary.views.ScrollViewWithMaxHeight;

/**
 * View binding for R.layout.search_token_bar, a merge layout: its views are children of the
 * SearchTokenBarView it is inflated into, which is the root.
 */
public final class SearchTokenBarBinding implements ViewBinding {
   /**
    * Unlike the view fields, the root is private; callers reach it through getRoot.
    */
   private final View rootView;
   public final ScrollViewWithMaxHeight tokenScrollView;
   public final CompassChipGroup tokenContainer;
   public final EditText searchText;
   public final TextView errorText;

   private SearchTokenBarBinding(View rootView, ScrollViewWithMaxHeight tokenScrollView,
         CompassChipGroup tokenContainer, EditText searchText, TextView errorText) {
      this.rootView = rootView;
      this.tokenScrollView = tokenScrollView;
      this.tokenContainer = tokenContainer;
      this.searchText = searchText;
      this.errorText = errorText;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   public static SearchTokenBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      inflater.inflate(R.layout.search_token_bar, parent);
      return bind(parent);
   }

   public static SearchTokenBarBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      // findViewById searches rootView and all its descendants. bind therefore works on the parent
      // passed to inflate, or on any view that contains these ids.
      return new SearchTokenBarBinding(rootView,
            rootView.findViewById(R.id.token_scroll_view),
            rootView.findViewById(R.id.token_container),
            rootView.findViewById(R.id.search_text),
            rootView.findViewById(R.id.error_text));
   }
}
