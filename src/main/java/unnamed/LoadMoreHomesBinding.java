/*
 * View binding for a layout with a single load-more button: inflate creates the view tree, and
 * bind looks up the button and throws when it is absent.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassMaterialButton;

/**
 * A view binding for `view_load_more_homes.xml` layout.
 *
 */
public final class LoadMoreHomesBinding implements ViewBinding {

  /**
   * The root view of the bound layout.
   */
  public final LinearLayoutCompat root;

  /**
   * View associated with the "load_more_homes_button" ID.
   */
  public final CompassMaterialButton loadMoreButton;


  public LoadMoreHomesBinding(LinearLayoutCompat root, CompassMaterialButton loadMoreButton) {
    this.root = root;
    this.loadMoreButton = loadMoreButton;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return this.root;
  }

  /**
   * Inflates views related to `view_load_more_homes.xml` layout.
   */
  public static LoadMoreHomesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params; the view is
    // attached below only when asked.
    View view = inflater.inflate(R.layout.view_load_more_homes, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds views related to `view_load_more_homes.xml` view.
   */
  public static LoadMoreHomesBinding bind(View rootView) {
    int missingId;

    // load_more_homes_button
    CompassMaterialButton loadMoreButton = ViewBindings.findChildViewById(rootView, R.id.load_more_homes_button);
    if (loadMoreButton == null) {
      missingId = R.id.load_more_homes_button;
    } else {
      // The root view has to be a LinearLayoutCompat, or the cast throws ClassCastException.
      return new LoadMoreHomesBinding((LinearLayoutCompat) rootView, loadMoreButton);
    }
    // The full resource name of the missing ID goes into the exception message, so a layout
    // without the button names exactly which view is missing.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
