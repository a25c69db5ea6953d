/*
 * Immutable pair of a destination URL and a string payload; toString renders "Sending <payload> to
 * <destination>".
 */
package unnamed;

import java.net.URL;

public class Dispatch {
  public final URL destination;
  public final String payload;

  public Dispatch(URL destination, String payload) {
    this.destination = destination;
    this.payload = payload;
  }

  public String getPayload() {
    return payload;
  }

  public URL getDestination() {
    return destination;
  }

  @Override public String toString() {
    return String.format("Sending %s to %s", payload, destination);
  }
}
