/*
 * Data-binding class for the task type sheet. The inflate overloads pass the sheet_task_type
 * layout to ViewDataBinding.inflateInternal, which builds the concrete binding and fills the five
 * row fields through the protected constructor. Callers reach each type row directly through its
 * final field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import android.widget.TextView;

/**
 * Abstract binding for sheet_task_type: the task's type sheet: one row per type (to-do, call, e-mail, text, follow-up).
 */
public abstract class TaskSelectTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTypeTodo;

  @NonNull
  public final TextView tvTypeCall;

  @NonNull
  public final TextView tvTypeEmail;

  @NonNull
  public final TextView tvTypeText;

  @NonNull
  public final TextView tvTypeFollowUp;

  /**
   * The constructor only stores the views. _localFieldCount goes to ViewDataBinding, which uses it
   * to size its tracking of observable variables.
   */
  protected TaskSelectTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTypeTodo, TextView tvTypeCall, TextView tvTypeEmail, TextView tvTypeText, TextView tvTypeFollowUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTypeTodo = tvTypeTodo;
    this.tvTypeCall = tvTypeCall;
    this.tvTypeEmail = tvTypeEmail;
    this.tvTypeText = tvTypeText;
    this.tvTypeFollowUp = tvTypeFollowUp;
  }

  @NonNull
  public static TaskSelectTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the process-wide default binding component from DataBindingUtil, which stays
    // null unless one was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskSelectTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is not added to root, and root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.sheet_task_type, root, attachToRoot, component);
  }
}
