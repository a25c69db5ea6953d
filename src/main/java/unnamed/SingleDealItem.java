/*
 * Immutable list item for one deal, holding avatars, a title and subtitle, an unread flag, a
 * last-activity title and a uid. The uid is the item's key, and a missing uid is reported by
 * isKeyMissing. equals, hashCode and toString cover all six fields, so two items with the same uid
 * but different titles are not equal.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SingleDealItem extends ListItem {
  public final List contributorUserAvatars;

  public final Boolean hasUnreadNotification;

  public final String lastActivityTitle;

  public final String subTitle;

  public final String title;

  public final String uid;

  public SingleDealItem(List contributorUserAvatars, String title, String subTitle, Boolean hasUnreadNotification, String lastActivityTitle, String uid) {
    this.contributorUserAvatars = contributorUserAvatars;
    this.title = title;
    this.subTitle = subTitle;
    this.hasUnreadNotification = hasUnreadNotification;
    this.lastActivityTitle = lastActivityTitle;
    this.uid = uid;
  }

  @Override
  public boolean isKeyMissing() {
    // True exactly when getKey would return null.
    return this.uid == null;
  }

  @Override
  public int getViewType() {
    // Every instance reports view type 1001, whatever its data.
    return 1001;
  }

  public final List getContributorUserAvatars() {
    return this.contributorUserAvatars;
  }

  public final String getTitle() {
    return this.title;
  }

  public final String getSubTitle() {
    return this.subTitle;
  }

  public final Boolean getHasUnreadNotification() {
    return this.hasUnreadNotification;
  }

  public final String getLastActivityTitle() {
    return this.lastActivityTitle;
  }

  @Override
  public String getKey() {
    return this.uid;
  }

  @Override
  public int hashCode() {

    // Folds the fields in declaration order with multiplier 31, counting null as 0. For example,
    // an item whose only non-null field is uid "a" hashes to "a".hashCode(), which is 97.
    int result = (this.contributorUserAvatars == null ? 0 : this.contributorUserAvatars.hashCode());
    result = (31 * result + (this.title == null ? 0 : this.title.hashCode()));
    result = (31 * result + (this.subTitle == null ? 0 : this.subTitle.hashCode()));
    result = (31 * result + (this.hasUnreadNotification == null ? 0 : this.hasUnreadNotification.hashCode()));
    result = (31 * result + (this.lastActivityTitle == null ? 0 : this.lastActivityTitle.hashCode()));
    result = (31 * result + (this.uid == null ? 0 : this.uid.hashCode()));
    return result;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    // The class is final, so instanceof admits only SingleDealItem. Intrinsics.areEqual then
    // compares each field, treating two nulls as equal and comparing the avatar lists with their
    // own equals.
    if (!(other instanceof SingleDealItem)) return false;

    SingleDealItem that = (SingleDealItem)other;
    if (!Intrinsics.areEqual(this.contributorUserAvatars, that.contributorUserAvatars)) return false;
    if (!Intrinsics.areEqual(this.title, that.title)) return false;
    if (!Intrinsics.areEqual(this.subTitle, that.subTitle)) return false;
    if (!Intrinsics.areEqual(this.hasUnreadNotification, that.hasUnreadNotification)) return false;
    if (!Intrinsics.areEqual(this.lastActivityTitle, that.lastActivityTitle)) return false;
    if (!Intrinsics.areEqual(this.uid, that.uid)) return false;
    return true;
  }

  @Override
  public String toString() {

    List contributorUserAvatars = this.contributorUserAvatars;
    String title = this.title;
    String subTitle = this.subTitle;
    Boolean hasUnreadNotification = this.hasUnreadNotification;
    String lastActivityTitle = this.lastActivityTitle;
    String uid = this.uid;
    // For example, an item whose only non-null field is title "Home" prints as
    // "SingleDealItem(contributorUserAvatars=null, title=Home, subTitle=null,
    // hasUnreadNotification=null, lastActivityTitle=null, uid=null)".
    return "SingleDealItem(contributorUserAvatars=" +
      contributorUserAvatars + ", title=" +
      title + ", subTitle=" +
      subTitle + ", hasUnreadNotification=" +
      hasUnreadNotification + ", lastActivityTitle=" +
      lastActivityTitle + ", uid=" +
      uid + ")";
  }
}
