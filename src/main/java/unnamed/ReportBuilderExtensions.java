package unnamed;

import com.instabug.library.model.State;

/**
 * Extension helpers for {@link Report.Builder}.
 */
public abstract class ReportBuilderExtensions {

    /**
     * Sets the user identifier from the passed {@link State}, falling back to {@link AppSettings} when
     * the state has none, or to {@link DeviceIdentifiers} when there is no state.
     */
    public static final Report.Builder withUserIdentifier(final Report.Builder _this, final State state) {
        Intrinsics.checkNotNullParameter(_this, "<this>");
        final String userIdentifier;
        // Order: the state's identifier; the AppSettings one when a state exists but has none; the
        // device id only when state is null.
        if (state != null && state.s() != null)
            userIdentifier = state.s();
        else if (state != null && state.s() == null)
            userIdentifier = AppSettings.getSettings().getUserIdentifier();
        else userIdentifier = DeviceIdentifiers.getInstance().getId();
        
        // The identifier is fixed when this runs, so the supplier keeps returning it even if the
        // sources change later.
        _this.setUserIdentifierSupplier(new IdentifierSupplier() {
            @Override
            public String getIdentifier() {
                return userIdentifier;
            }
        });
        return _this;
    }
}
