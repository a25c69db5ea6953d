/*
 * Holds process-wide authentication services in static fields, reached through the single INSTANCE
 * created in the static initializer. init stores the listener and then builds a
 * CompassAuthenticationService from the profile service. It also builds an
 * AuthZeroAuthenticationService from a resource domain string and a FacebookAuthenticationService
 * keyed by the Facebook SDK application id. Each getter throws
 * UninitializedPropertyAccessException until its field is set, so init must run first.
 */
package unnamed;

import android.content.Context;

import com.cydevex.authentication.service.AuthZeroAuthenticationService;
import com.cydevex.authentication.service.CompassAuthenticationService;
import com.cydevex.authentication.service.FacebookAuthenticationService;
import com.facebook.FacebookSdk;

import kotlin.jvm.internal.Intrinsics;

public final class AuthRegistry {

    public static final AuthRegistry INSTANCE;

    /**
     * This stays null until the first init call, and it is the flag that both init and
     * initAuthenticationService test.
     */
    public static AuthRegistry instance;


    public static CompassAuthentication authenticationListener;

    public static CompassAuthenticationService authentication;

    public static AuthZeroAuthenticationService authZeroAuthentication;



    /**
     * Instead of returning null, Kotlin's Intrinsics throws an exception that names the unset
     * field, and the next two getters follow the same rule.
     */
    public final CompassAuthentication getAuthenticationListener() {
        final CompassAuthentication listener = AuthRegistry.authenticationListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authenticationListener");
        }
        return listener;
    }

    public final CompassAuthenticationService getAuthentication() {
        CompassAuthenticationService service = authentication;
        if (service == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authentication");
        }
        return service;
    }

    public final AuthZeroAuthenticationService getAuthZeroAuthentication() {
        AuthZeroAuthenticationService authenticator = authZeroAuthentication;
        if (authenticator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authZeroAuthentication");
        }
        return authenticator;
    }

    // Only the first call takes effect.
    public final void init(Context applicationContext, CompassAuthentication compassAuthentication, IdentityProfileService identityProfileService) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(compassAuthentication, "compassAuthentication");
        Intrinsics.checkNotNullParameter(identityProfileService, "identityProfileService");
        if (instance == null) {
            // This must be set before initAuthenticationService runs, because that method throws
            // while instance is still null.
            instance = INSTANCE;
            // The field is static, so this write is seen through every AuthRegistry object.
            this.authenticationListener = compassAuthentication;
            this.initAuthenticationService(applicationContext, identityProfileService);
        }

    }

    /**
     * It may be called again after init, and each call replaces both services with new objects.
     */
    public final void initAuthenticationService(Context context, IdentityProfileService identityProfileService) {
        if (instance == null) {
            throw new RuntimeException("initAuthenticationService() called before init()");
        } else {
            authentication = new CompassAuthenticationService(identityProfileService);
            // The domain is a string resource, resolved through the given context.
            String authZeroDomain = context.getString(R.string.auth_zero_domain);
            Intrinsics.checkNotNullExpressionValue(authZeroDomain, "applicationContext.getSt\u2026vironment.authZeroDomain)");
            authZeroAuthentication = new AuthZeroAuthenticationService(context, authZeroDomain, new FacebookAuthenticationService(FacebookSdk.getApplicationId()));
        }
    }

    static {
        AuthRegistry registry = new AuthRegistry();
        INSTANCE = registry;
    }
}
