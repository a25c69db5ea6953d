package unnamed;

import okhttp3.Protocol;

/**
 * Supplies the network protocol in use.
 */
public interface ProtocolProvider {
  /**
   * Returns an okhttp3 Protocol; implementers decide which one is reported.
   */
  Protocol getProtocol();
}
