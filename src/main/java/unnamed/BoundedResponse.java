/*
 * Error response that adds a BigInteger lower and upper bound, an int code and a details map to
 * the message and map it passes to ResponseError. It also carries a cancelled flag that can be set
 * from any thread.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class BoundedResponse extends ResponseError {

    public final BigInteger lowerBound;
    public final BigInteger upperBound;
    public final int code;
    public final Map details;

    /**
     * Starts false; markCancelled sets it atomically, and nothing in this class clears it.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public BoundedResponse(BigInteger lowerBound, BigInteger upperBound, int code, String string, Map details, Map map) {
        super(string, map);
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.code = code;
        this.details = details;
    }

    public Map getDetails() {
        return details;
    }

    public int getCode() {
        return code;
    }

    public BigInteger getUpperBound() {
        return upperBound;
    }

    public BigInteger getLowerBound() {
        return lowerBound;
    }

    public void markCancelled() {
        cancelled.set(true);
    }
}
