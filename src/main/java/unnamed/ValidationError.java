package unnamed;

/**
 * Pairs a view id with a validation message id, compared and hashed by value.
 */
public final class ValidationError {
    /**
     * Neither field has a setter, so both keep their constructed values.
     */
    private int validationMessage;
    private int viewId;

    public ValidationError(int viewId, int validationMessage) {
        this.viewId = viewId;
        this.validationMessage = validationMessage;
    }

    public final int getValidationMessage() {
        return this.validationMessage;
    }

    public final int getViewId() {
        return this.viewId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValidationError)) {
            return false;
        }
        ValidationError validationError = (ValidationError) obj;
        return this.viewId == validationError.viewId && this.validationMessage == validationError.validationMessage;
    }

    public int hashCode() {
        // Example: viewId 2 and validationMessage 5 give 2*31+5 = 67. Equal pairs always hash
        // alike, because equals checks the same two ints.
        return (this.viewId * 31) + this.validationMessage;
    }

    public String toString() {
        return "ValidationError(viewId=" + this.viewId + ", validationMessage=" + this.validationMessage + ')';
    }
}
