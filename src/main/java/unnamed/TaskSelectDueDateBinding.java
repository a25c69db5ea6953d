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
 * Abstract binding for sheet_task_due_date: the task's due-date sheet: one row per choice (none, today, tomorrow, in a week, in 30 days, a day picked on the calendar).
 */
public abstract class TaskSelectDueDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSelectNoDueDate;

  @NonNull
  public final TextView tvSelectToday;

  @NonNull
  public final TextView tvSelectTomorrow;

  @NonNull
  public final TextView tvSelectThisWeek;

  @NonNull
  public final TextView tvSelectNextWeek;

  @NonNull
  public final TextView tvSelectCustomDate;

  protected TaskSelectDueDateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSelectNoDueDate, TextView tvSelectToday, TextView tvSelectTomorrow, TextView tvSelectThisWeek, TextView tvSelectNextWeek, TextView tvSelectCustomDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSelectNoDueDate = tvSelectNoDueDate;
    this.tvSelectToday = tvSelectToday;
    this.tvSelectTomorrow = tvSelectTomorrow;
    this.tvSelectThisWeek = tvSelectThisWeek;
    this.tvSelectNextWeek = tvSelectNextWeek;
    this.tvSelectCustomDate = tvSelectCustomDate;
  }

  @NonNull
  public static TaskSelectDueDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskSelectDueDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.sheet_task_due_date, root, attachToRoot, component);
  }
}
