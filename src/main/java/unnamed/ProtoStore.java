/*
 * Storage contract for entries keyed by client and profile IDs, with bulk read and save of untyped
 * lists and a nested provider interface.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

public interface ProtoStore {
  void insert(String id, String timestamp, String sender, String message);

  void markRead(String id, String profileId);

  void clear(String clientId, String profileId);

  void delete(String clientId, String profileId);

  void update(String clientId, String profileId, String payload);

  List getAll();

  /**
   * Queries may fail with a protobuf parse error.
   */
  List query(String clientId, String profileId, String query, int status) throws InvalidProtocolBufferException;

  void saveAll(List items);

  interface ProtoStoreProvider {
    ProtoStore get();
  }
}
