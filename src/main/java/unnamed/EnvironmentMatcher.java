/*
 * Tests an environment state together with a ProtoStore and answers true or false. Its Factory
 * builds a matcher from an SdkInfoProvider and a URI.
 */
package unnamed;

import io.heap.core.common.proto.EnvironmentStateProtos$EnvironmentState;

import java.net.URI;

public interface EnvironmentMatcher {
   boolean matchesState(ProtoStore store, EnvironmentStateProtos$EnvironmentState state);

   public interface Factory {
      EnvironmentMatcher create(SdkInfoProvider sdkInfoProvider, URI uri);
   }
}
