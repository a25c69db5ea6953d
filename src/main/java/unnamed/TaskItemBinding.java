/*
 * Abstract data-binding class for a task item layout. It holds the checkbox, avatar, images,
 * containers and text views, plus a TaskDTO variable that subclasses set through setTask. The
 * static inflate methods build it from R.layout.item_task, with or without an explicit binding
 * component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.tasksharing.adapters.TaskDTO;
import com.cydevex.designsystem.library.components.CompassCheckBox;
import com.cydevex.designsystem.library.components.UserAvatar;

public abstract class TaskItemBinding extends ViewDataBinding {
   /**
    * Null until assigned; getTask returns it as is.
    */
   public TaskDTO mTask;
   public final CompassCheckBox checkBox;
   public final UserAvatar avatar;
   public final TextView countText;
   public final LinearLayout contentLayout;
   public final TextView dueText;
   public final ImageView imageFirst;
   public final ImageView imageSecond;
   public final LinearLayoutCompat container;
   public final LinearLayoutCompat container2;
   public final TextView statusText;
   public final TextView subtitleText;
   public final TextView titleText;
   public final TextView assigneeText;

   /**
    * The constructor's argument order differs from the field declaration order, so callers must
    * pass views in parameter order, not field order.
    */
   public TaskItemBinding(Object component, View root, int localFieldCount, CompassCheckBox checkBox, UserAvatar avatar, ImageView imageFirst, ImageView imageSecond, LinearLayoutCompat container, LinearLayoutCompat container2, LinearLayout contentLayout, TextView titleText, TextView subtitleText, TextView dueText, TextView assigneeText, TextView statusText, TextView countText) {
      super(component, root, localFieldCount);
      this.checkBox = checkBox;
      this.avatar = avatar;
      this.imageFirst = imageFirst;
      this.imageSecond = imageSecond;
      this.container = container;
      this.container2 = container2;
      this.contentLayout = contentLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.dueText = dueText;
      this.assigneeText = assigneeText;
      this.statusText = statusText;
      this.countText = countText;
   }

   public static TaskItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Uses the default DataBindingComponent from DataBindingUtil.
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   public static TaskItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
      // The cast assumes this layout's binding is a TaskItemBinding. When attachToParent is true,
      // the inflated root is added to parent.
      return (TaskItemBinding)ViewDataBinding.inflateInternal(inflater, com.cydevex.compass.R.layout.item_task, parent, attachToParent, component);
   }

   public TaskDTO getTask() {
      return this.mTask;
   }

   public abstract void setTask(TaskDTO task);
}
