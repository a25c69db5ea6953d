/*
 * Contract for adapters that match, configure and report a selected protocol for SSLSocket
 * instances, plus a check of whether the adapter is supported.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface TlsSocketAdapter {
  boolean matchesSocket(SSLSocket socket);

  void configureSocket(SSLSocket socket, String hostname, List protocols);

  String getSelectedProtocol(SSLSocket socket);

  boolean isSupported();
}
