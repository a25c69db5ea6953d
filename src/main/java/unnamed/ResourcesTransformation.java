/*
 * Response interceptor that wraps each passing ChainResponse together with the held Resources
 * through ResourcesResponses.wrap.
 */
package unnamed;

import android.content.res.Resources;

public class ResourcesTransformation implements ResponseInterceptor {
    public final Resources resources;

    public ResourcesTransformation(Resources resources) {
        this.resources = (Resources) ValueChecks.checkNotNull(resources);
    }

    @Override
    public ChainResponse intercept(ChainResponse chainResponse, ChainLink chainLink) {
        // The chain link is not consulted; only the response and the resources reach the wrapper.
        return ResourcesResponses.wrap(this.resources, chainResponse);
    }
}
