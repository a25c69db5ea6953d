/*
 * Contract for turning request data, a raw list and a body byte array into a PreparedCall.
 */
package unnamed;

import java.util.List;

public interface CallFactory {

  public PreparedCall create(RequestData req, List dateProviders, byte[] body);
}
