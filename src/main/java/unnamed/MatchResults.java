/*
 * Static helpers that turn java.util.regex results into the program's match and range types. The
 * first five methods delegate to the last five, which do the work. findFrom and matchWhole wrap
 * the matcher in a MatcherMatchResult on success or return null. toRange and toGroupRange pass
 * start and end offsets to Ranges.until, and combineFlagValues ORs flag values into one bitmask.
 */
package unnamed;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

import kotlin.text.MatcherMatchResult;

public abstract class MatchResults {
    public static final RegexMatch findMatch(Matcher matcher, int i, CharSequence charSequence) {
        return findFrom(matcher, i, charSequence);
    }

    public static final RegexMatch matchEntire(Matcher matcher, CharSequence charSequence) {
        return matchWhole(matcher, charSequence);
    }

    public static final IntRange rangeOf(MatchResult matchResult) {
        return toRange(matchResult);
    }

    public static final IntRange groupRange(MatchResult matchResult, int i) {
        return toGroupRange(matchResult, i);
    }

    public static final int combineFlags(Iterable iterable) {
        return combineFlagValues(iterable);
    }

    public static final RegexMatch findFrom(Matcher matcher, int i, CharSequence charSequence) {
        // find(int) resets the matcher before searching from i, so earlier matcher state does not
        // carry over; a miss yields null.
        return !matcher.find(i) ? null : new MatcherMatchResult(matcher, charSequence);
    }

    public static final RegexMatch matchWhole(Matcher matcher, CharSequence charSequence) {
        return !matcher.matches() ? null : new MatcherMatchResult(matcher, charSequence);
    }

    public static final IntRange toRange(MatchResult matchResult) {
        return Ranges.until(matchResult.start(), matchResult.end());
    }

    public static final IntRange toGroupRange(MatchResult matchResult, int i) {
        // For a group that took no part in the match, start(i) and end(i) are both -1.
        return Ranges.until(matchResult.start(i), matchResult.end(i));
    }

    public static final int combineFlagValues(Iterable iterable) {
        // Starting from 0 means an empty iterable gives 0; values 2 and 8 give 10, and a repeated
        // flag leaves the result unchanged.
        int flags = 0;
        for (FlagValue flag : (Iterable<FlagValue>) iterable) {
            flags |= flag.getValue();
        }
        return flags;
    }
}
