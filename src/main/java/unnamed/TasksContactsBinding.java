/*
 * Data-binding class for the screen that links a task to a contact. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with fragment_tasks_contacts, which creates the concrete binding
 * and passes the six views to the protected constructor. Because the fields are final and set
 * once, the screen reads the search field, the current link row, the contact list, its empty state
 * and the progress bar straight from the binding.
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
import com.cydevex.compass.views.contacts.ContactResultsEmptyView;
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem;

/**
 * Abstract binding for fragment_tasks_contacts: the contacts a task may be linked to: search field, the resource it is linked to now, the list, its empty state and progress.
 */
public abstract class TasksContactsBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchView;

  @NonNull
  public final DoubleLineListItem assignedItem;

  @NonNull
  public final TextView assignedLabel;

  @NonNull
  public final RecyclerView contactsList;

  @NonNull
  public final ContactResultsEmptyView emptyState;

  @NonNull
  public final ProgressBar progress;

  /**
   * Stores the views in field order. The NonNull marks mean the layout has to supply each of these
   * six views.
   */
  protected TasksContactsBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText searchView, DoubleLineListItem assignedItem, TextView assignedLabel, RecyclerView contactsList, ContactResultsEmptyView emptyState, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchView = searchView;
    this.assignedItem = assignedItem;
    this.assignedLabel = assignedLabel;
    this.contactsList = contactsList;
    this.emptyState = emptyState;
    this.progress = progress;
  }

  @NonNull
  public static TasksContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TasksContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot false returns the view unattached, and root only supplies layout
    // parameters for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tasks_contacts, root, attachToRoot, component);
  }
}
