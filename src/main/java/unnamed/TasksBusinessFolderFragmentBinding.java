/*
 * Data-binding class for the screen that links a task to a deal. The inflate overloads pass
 * fragment_tasks_business_folder to ViewDataBinding.inflateInternal, which builds the concrete
 * binding and hands the six views to the protected constructor. The fields are final and set once,
 * so the screen reaches the search field, the current link row, the list and its empty and loading
 * views with no further lookups.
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
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem;

/**
 * Abstract binding for fragment_tasks_business_folder: the deals a task may be linked to: search field, the resource it is linked to now, the list, its empty text and progress.
 */
public abstract class TasksBusinessFolderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchView;

  @NonNull
  public final DoubleLineListItem assignedToItem;

  @NonNull
  public final TextView assignedToLabel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * The views arrive in the same order as the fields. Each field is marked NonNull, so every one
   * of these views has to exist in the layout.
   */
  protected TasksBusinessFolderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText searchView, DoubleLineListItem assignedToItem, TextView assignedToLabel, RecyclerView recyclerView, TextView emptyStateText, ProgressBar loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchView = searchView;
    this.assignedToItem = assignedToItem;
    this.assignedToLabel = assignedToLabel;
    this.recyclerView = recyclerView;
    this.emptyStateText = emptyStateText;
    this.loadingView = loadingView;
  }

  @NonNull
  public static TasksBusinessFolderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TasksBusinessFolderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view stays detached from root, as a fragment's onCreateView
    // expects, and root only provides layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tasks_business_folder, root, attachToRoot, component);
  }
}
