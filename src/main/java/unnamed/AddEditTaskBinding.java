/*
 * Data-binding holder for the add/edit task layout: it keeps final references to that layout's
 * views, including an included task list binding, and inflates the layout through ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassTextInputLayout;
import com.cydevex.designsystem.library.components.CompassToolbar;
import com.cydevex.designsystem.library.components.banner.Banner;
import com.google.android.material.appbar.AppBarLayout;

public abstract class AddEditTaskBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final View divider;

  @NonNull
  public final Banner errorBanner;

  @NonNull
  public final CompassTextInputLayout nameTextField;

  @NonNull
  public final CompassTextInputLayout taskTextField;

  /**
   * Holds a nested binding object rather than a plain view.
   */
  @NonNull
  public final LayoutTaskInfoListBinding tasksContent;

  @NonNull
  public final ProgressBar tasksProgress;

  @NonNull
  public final CompassToolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view is stored once in a final field, so callers must pass views in this parameter order;
   * the two CompassTextInputLayout parameters share a type, so swapping name and task fields would
   * not be caught.
   */
  public AddEditTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, View divider, Banner errorBanner, CompassTextInputLayout nameTextField,
      CompassTextInputLayout taskTextField, LayoutTaskInfoListBinding tasksContent, ProgressBar tasksProgress,
      CompassToolbar toolbar, TextView tvTitle) {
    // The superclass receives the binding component, root view and count of observed local fields
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.divider = divider;
    this.errorBanner = errorBanner;
    this.nameTextField = nameTextField;
    this.taskTextField = taskTextField;
    this.tasksContent = tasksContent;
    this.tasksProgress = tasksProgress;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Three-argument form; when root is null, LayoutInflater has no parent to attach to, whatever
   * attachToRoot says.
   */
  @NonNull
  public static AddEditTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overload is given the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddEditTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_add_edit_task and returns the binding that ViewDataBinding builds for it,
    // forwarding the component argument unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_edit_task, root, attachToRoot, component);
  }
}
