/*
 * allowUrl returns true for every url and every source, once both arguments have passed
 * Intrinsics.h.
 */
package unnamed;

import zendesk.android.messaging.UrlSource;

public class UrlPolicy {
  public boolean allowUrl(String url, UrlSource urlSource) {
    Intrinsics.h(url, "url");
    Intrinsics.h(urlSource, "urlSource");
    return true;
  }
}
