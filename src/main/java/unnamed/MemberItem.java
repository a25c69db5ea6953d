/*
 * Immutable value of four strings, with equality over all of them. The constructor requires title,
 * subtitle and initials to be non-null. avatarUrl may be null, and both equals and hashCode handle
 * that case.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MemberItem {

  public final String subtitle;

  public final String title;

  public final String initials;

  public final String avatarUrl;

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // instanceof also rejects null, so equals(null) returns false.
    if (!(obj instanceof MemberItem)) {
      return false;
    }
    MemberItem other = (MemberItem) obj;
    if (!Intrinsics.areEqual(this.title, other.title)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.subtitle, other.subtitle)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.avatarUrl, other.avatarUrl)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.initials, other.initials)) {
      return false;
    }
    return true;
  }

  public final String getAvatarUrl() {
    return this.avatarUrl;
  }

  @Override
  public int hashCode() {
    // Combines the fields in the order title, subtitle, avatarUrl, initials, with int overflow
    // wrapping. Example: with hash codes title=1, subtitle=2, avatarUrl null and initials=3, the
    // steps are (1*31+2)*31 = 1023, then 1023+0 = 1023, then 1023*31+3 = 31716.
    int result = (this.title.hashCode() * 31 + this.subtitle.hashCode()) * 31;
    String avatarUrl = this.avatarUrl;
    return (result + (avatarUrl == null ? 0 : avatarUrl.hashCode())) * 31 + this.initials.hashCode();
  }

  @Override
  public String toString() {
    // Produces, for example, MemberItem(title=A, subtitle=B, avatarUrl=null, initials=AB), since a
    // null avatarUrl is appended as "null".
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("MemberItem(title=");
    stringBuilder.append(this.title);
    stringBuilder.append(", subtitle=");
    stringBuilder.append(this.subtitle);
    stringBuilder.append(", avatarUrl=");
    stringBuilder.append(this.avatarUrl);
    stringBuilder.append(", initials=");
    stringBuilder.append(this.initials);
    stringBuilder.append(')');
    return stringBuilder.toString();
  }

  public final String getInitials() {
    return this.initials;
  }

  public final String getSubtitle() {
    return this.subtitle;
  }

  public final String getTitle() {
    return this.title;
  }

  public MemberItem(final String title, final String subtitle, String avatarUrl, final String initials) {
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(subtitle, "subtitle");
    Intrinsics.checkNotNullParameter(initials, "initials");
    this.title = title;
    this.subtitle = subtitle;
    this.avatarUrl = avatarUrl;
    this.initials = initials;
  }
}
