/*
 * Value holder for a window's bounds that wraps them in a WindowBounds, builds a fresh Rect from
 * it on each getBounds call, and bases equality, hash code and string form on those bounds.
 */
package unnamed;

import android.graphics.Rect;

/**
 * Holds the bounds of a window.
 */
public final class WindowMetricsWrapper {

    public final WindowBounds bounds;

    public WindowMetricsWrapper(final Rect _bounds) {
        this(new WindowBounds(_bounds));
    }

    public WindowMetricsWrapper(final WindowBounds _bounds) {
        super();
        Intrinsics.checkNotNullParameter(_bounds, "_bounds");
        this.bounds = _bounds;
    }

    public final Rect getBounds() {
        return this.bounds.toRect();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Compares exact classes, so two wrappers are equal only when their WindowBounds are
        // equal, which keeps equals in line with hashCode.
        if (o == null || !Intrinsics.areEqual(WindowMetricsWrapper.class, o.getClass())) return false;

        final WindowMetricsWrapper other = (WindowMetricsWrapper)o;

        return Intrinsics.areEqual(this.bounds, other.bounds);
    }

    @Override
    public int hashCode() {
        return bounds.hashCode();
    }

    @Override
    public String toString() {
        return "WindowMetrics { bounds: " + this.getBounds() + " }";
    }
}
