/*
 * Base RecyclerView holder that rejects a null item view with a NullPointerException whose message
 * is "view".
 */
package unnamed;

import java.util.Objects;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder2 extends RecyclerView.ViewHolder {

  public ItemViewHolder2(View view) {
    super(Objects.requireNonNull(view, "view"));
  }
}
