/*
 * Builds realtime Faye clients for a conversation service from RealtimeSettings and an
 * authentication token. Each client is given the held request handler and coroutine scope. The
 * handler starts as a DefaultRealtimeClient and can be replaced through setClient. A replacement
 * only reaches clients created afterwards, because each client receives the reference current at
 * its creation.
 */
package unnamed;

import zendesk.conversationkit.android.internal.faye.DefaultSunCoFayeClient;
import zendesk.conversationkit.android.model.RealtimeSettings;

/**
 * Creates realtime clients for given realtime settings, using the held client and coroutine scope.
 */
public final class RealtimeClientFactory {

   public final AppCoroutineScope coroutineScope;

   public SuspendRequestHandler client;

   public RealtimeClientFactory(AppCoroutineScope coroutineScope) {
      super();
      ParameterChecks.checkNotNull(coroutineScope, "coroutineScope");
      this.coroutineScope = coroutineScope;
      this.client = new DefaultRealtimeClient();
   }

   public final void setClient(SuspendRequestHandler client) {
      ParameterChecks.checkNotNull(client, "<set-?>");
      this.client = client;
   }

   public final ConversationFayeClient createFayeClient(RealtimeSettings realtimeSettings, AuthToken authenticationType) {
      ParameterChecks.checkNotNull(realtimeSettings, "realtimeSettings");
      ParameterChecks.checkNotNull(authenticationType, "authenticationType");
      // The value from realtimeSettings.b() is mapped by SettingsMapper into the first constructor
      // argument. The client and scope fields are read at call time.
      return new DefaultSunCoFayeClient((new SettingsMapper(realtimeSettings.b())).map(), realtimeSettings, authenticationType, this.client, this.coroutineScope, null, 32, null);
   }
}
