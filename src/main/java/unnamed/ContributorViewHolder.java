/*
 * Holds the views of one contributor row so an adapter can fill them without searching the view
 * tree again: title and subtitle text, a main and a second avatar, note title and text, and call,
 * text, email and menu buttons. All lookups happen once, in the constructor. The fields stay
 * public and mutable and are also exposed through getters, where getTitle and getSubtitle return
 * titleView and subtitleView.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.designsystem.library.components.CompassMaterialButton;
import com.cydevex.designsystem.library.components.UserAvatar;

public final  class ContributorViewHolder extends RecyclerView.ViewHolder {

  public TextView titleView;

  public TextView subtitleView;

  public UserAvatar contributorImage;

  public TextView noteTitle;

  public TextView noteText;

  public UserAvatar contributorSubImage;

  public CompassMaterialButton callButton;

  public CompassMaterialButton textButton;

  public CompassMaterialButton emailButton;

  public CompassMaterialButton menuButton;

  public ContributorViewHolder(View view) {
    // Java requires super first, so the null check below runs after RecyclerView.ViewHolder's
    // constructor, which itself rejects a null view.
    super(view);
    Intrinsics.checkNotNullParameter(view, "view");
    // findViewById returns null when the id is absent from this row's layout, so any field can be
    // null; a view of another type makes the cast throw ClassCastException.
    titleView = (TextView) view.findViewById(com.instabug.all.R.id.title);
    subtitleView = (TextView) view.findViewById(com.cydevex.compass.R.id.subtitle);
    contributorImage = (UserAvatar) view.findViewById(com.cydevex.compass.R.id.contributor_image);
    contributorSubImage = (UserAvatar) view.findViewById(com.cydevex.compass.R.id.contributor_sub_image);
    noteTitle = (TextView) view.findViewById(com.cydevex.compass.R.id.note_title);
    noteText = (TextView) view.findViewById(com.cydevex.compass.R.id.note_text);
    callButton = (CompassMaterialButton) view.findViewById(com.cydevex.compass.R.id.btn_call);
    textButton = (CompassMaterialButton) view.findViewById(com.cydevex.compass.R.id.btn_text);
    emailButton = (CompassMaterialButton) view.findViewById(com.cydevex.compass.R.id.btn_email);
    menuButton = (CompassMaterialButton) view.findViewById(com.cydevex.compass.R.id.btn_menu);
  }

  public final CompassMaterialButton getCallButton() {
    return this.callButton;
  }

  public final CompassMaterialButton getEmailButton() {
    return this.emailButton;
  }

  public final CompassMaterialButton getMenuButton() {
    return this.menuButton;
  }

  public final CompassMaterialButton getTextButton() {
    return this.textButton;
  }

  public final UserAvatar getContributorImage() {
    return this.contributorImage;
  }

  public final TextView getNoteText() {
    return this.noteText;
  }

  public final TextView getNoteTitle() {
    return this.noteTitle;
  }

  public final UserAvatar getContributorSubImage() {
    return this.contributorSubImage;
  }

  public final TextView getSubtitle() {
    return this.subtitleView;
  }

  public final TextView getTitle() {
    return this.titleView;
  }
}
