/*
 * MessageException subtype that only passes its message string to the superclass.
 */
package unnamed;

public class ErrorMessageException extends MessageException
{
    public ErrorMessageException(final String message) {
        super(message);
    }
}
