/*
 * Validates SDK events and configured keys. An event needs a non-blank name and a positive count,
 * and a key counts as configured only when the configs hold a key set containing it.
 */
package unnamed;

import java.util.Set;

public final class SdkEventFilter {
   public final SdkConfigs configs;

   public SdkEventFilter(final SdkConfigs configs) {
      Intrinsics.checkNotNullParameter(configs, "configs");
      this.configs = configs;
   }

   public final boolean isValidEvent(final SdkEvent sdkEvent) {
      Intrinsics.checkNotNullParameter(sdkEvent, "sdkEvent");
      return (!StringChecks.isBlank(sdkEvent.getName())) && (sdkEvent.getCount() > 0);
   }

   public final boolean isConfiguredKey(final String key) {
      Intrinsics.checkNotNullParameter(key, "key");
      Set<String> keys = configs.getKeys();
      // A null key set means nothing is configured, so every key is rejected.
      return (keys != null) && keys.contains(key);
   }
}
