package unnamed;

import android.content.Context;

import com.cydevex.authentication.service.CompassAuthenticationService;

/**
 * All fields are static, so every AuthRegistry object shares them. INSTANCE is created when the
 * class loads.
 */
public final class AuthRegistry {

    public static final AuthRegistry INSTANCE;

    public static AuthRegistry instance;


    public static CompassAuthentication authenticationListener;

    public static CompassAuthenticationService authentication;

    public static AuthZeroAuthenticator authZeroAuthentication;



    public final CompassAuthentication getAuthenticationListener() {
        final CompassAuthentication listener = AuthRegistry.authenticationListener;
        if (listener == null) {
            md3.z("authenticationListener");
        }
        return listener;
    }

    public final CompassAuthenticationService getAuthentication() {
        CompassAuthenticationService service = authentication;
        if (service == null) {
            md3.z("authentication");
        }
        return service;
    }

    public final AuthZeroAuthenticator getAuthZeroAuthentication() {
        AuthZeroAuthenticator authenticator = authZeroAuthentication;
        if (authenticator == null) {
            md3.z("authZeroAuthentication");
        }
        return authenticator;
    }

    // Only the first call takes effect.
    public final void init(Context applicationContext, CompassAuthentication compassAuthentication, IdentityProfileService identityProfileService) {
        md3.h(applicationContext, "applicationContext");
        md3.h(compassAuthentication, "compassAuthentication");
        md3.h(identityProfileService, "identityProfileService");
        // instance is set before initAuthenticationService is called, because that method throws
        // while instance is null.
        if (instance == null) {
            instance = INSTANCE;
            this.authenticationListener = compassAuthentication;
            this.initAuthenticationService(applicationContext, identityProfileService);
        }

    }

    /**
     * Unlike init, this is not guarded. Each call after init replaces authentication and
     * authZeroAuthentication.
     */
    public final void initAuthenticationService(Context context, IdentityProfileService identityProfileService) {
        if (instance == null) {
            throw new RuntimeException("initAuthenticationService() called before init()");
        } else {
            authentication = new CompassAuthenticationService(identityProfileService);
            // getAuthZeroDomain yields a string resource id, which is resolved through the given
            // context.
            String authZeroDomain = context.getString(Config.Environment.getAuthZeroDomain());
            md3.g(authZeroDomain, "applicationContext.getSt\u2026vironment.authZeroDomain)");
            authZeroAuthentication = new AuthZeroAuthenticator(context, authZeroDomain);
        }
    }

    static {
        AuthRegistry registry = new AuthRegistry();
        INSTANCE = registry;
    }
}
