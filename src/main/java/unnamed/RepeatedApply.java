package unnamed;

import java.io.IOException;

public abstract class RepeatedApply {

    /**
     * Applies {@code operation} to {@code param}. When {@code maxIterations} is positive, the call is
     * repeated up to {@code maxIterations} times; after each call {@code setup} gets the current input and
     * the result and returns the next input, and a null input stops the loop.
     * Returns the result of the last call to {@code operation}.
     */
    public static <T, R> R applyRepeatedly(int maxIterations, T param, ThrowingFunction<T, R> operation, Accumulator<T, R> setup) throws IOException {
        // A count of zero or less runs the operation once and never calls setup.
        if (maxIterations < 1) {
            return operation.apply(param);
        }
        R result;
        T currentParam = param;
        do {
            // An IOException from operation ends the loop and propagates.
            result = operation.apply(currentParam);
            currentParam = setup.next(currentParam, result);
            if (currentParam == null) {
                return result;
            }
        } while (--maxIterations >= 1);
        // Here the count ran out, and setup's last non-null return is discarded.
        return result;
    }

}
