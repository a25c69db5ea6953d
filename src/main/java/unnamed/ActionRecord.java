/*
 * Holds an action's scheduling data (tier, index, priority, group, rank, time window, attempt
 * counts), an extras map and four pending intents, built through the constructor or the equivalent
 * create factory. All fields are final except consumed, which markConsumed sets to true and which
 * nothing here clears. resolveIntent picks an intent by the request's target: target 0 uses the
 * primary pair and target 1 the secondary pair. Each pair falls back to its fallback intent only
 * when isEligible passes, and hasIntent is simply resolveIntent checked against null.
 */
package unnamed;

import android.app.PendingIntent;

import java.util.Map;

public class ActionRecord {
    public final int tier;
    public final int index;
    public final int priority;
    public final Integer groupId;
    public final int rank;
    public final long startTime;
    public final long endTime;
    public final long attempts;
    public final long maxAttempts;
    public final Map extras;
    public final String name;
    public final PendingIntent secondaryIntent;
    public final PendingIntent primaryIntent;
    public final PendingIntent secondaryFallbackIntent;
    public final PendingIntent fallbackIntent;
    /**
     * Starts false and only markConsumed changes it, and only to true.
     */
    public boolean consumed = false;

    public ActionRecord(
            String name,
            int tier,
            int index,
            int priority,
            Integer groupId,
            int rank,
            long startTime,
            long endTime,
            long attempts,
            long maxAttempts,
            PendingIntent secondaryIntent,
            PendingIntent primaryIntent,
            PendingIntent secondaryFallbackIntent,
            PendingIntent fallbackIntent,
            Map extras
    ) {
        this.name = name;
        this.tier = tier;
        this.index = index;
        this.priority = priority;
        this.groupId = groupId;
        this.rank = rank;
        this.startTime = startTime;
        this.endTime = endTime;
        this.attempts = attempts;
        this.maxAttempts = maxAttempts;
        this.secondaryIntent = secondaryIntent;
        this.primaryIntent = primaryIntent;
        this.secondaryFallbackIntent = secondaryFallbackIntent;
        this.fallbackIntent = fallbackIntent;
        this.extras = extras;
    }

    public static ActionRecord create(
            String name,
            int tier,
            int index,
            int priority,
            Integer groupId,
            int rank,
            long startTime,
            long endTime,
            long attempts,
            long maxAttempts,
            PendingIntent secondaryIntent,
            PendingIntent primaryIntent,
            PendingIntent secondaryFallbackIntent,
            PendingIntent fallbackIntent,
            Map extras
    ) {
        return new ActionRecord(
                name, tier, index, priority, groupId, rank,
                startTime, endTime, attempts, maxAttempts,
                secondaryIntent, primaryIntent, secondaryFallbackIntent, fallbackIntent, extras
        );
    }

    public Integer getGroupId() { return this.groupId; }

    /**
     * Whether the record has an intent of the given target type.
     */
    public boolean hasIntent(ResolveRequest request) {
        // Because this goes through resolveIntent, a record without a primary or secondary intent
        // depends on isEligible for the answer.
        return this.resolveIntent(request) != null;
    }

    public int getPriority() {
        return this.priority;
    }

    public final void markConsumed() {
        this.consumed = true;
    }

    public int getIndex() {
        return this.index;
    }

    public final boolean isConsumed() {
        return this.consumed;
    }

    public final PendingIntent resolveIntent(ResolveRequest request) {
        // For target 0, the primary intent wins outright; otherwise, with a retryable request,
        // attempts 3 and maxAttempts 3, the fallback is returned, while attempts 4 gives null.
        if (request.getTarget() == 0) {
            if (this.primaryIntent != null) {
                return this.primaryIntent;
            }
            return isEligible(request) ? this.fallbackIntent : null;
        }
        // Target 1 follows the same rule with the secondary intent and its own fallback.
        if (request.getTarget() == 1) {
            if (this.secondaryIntent != null) {
                return this.secondaryIntent;
            }
            return isEligible(request) ? this.secondaryFallbackIntent : null;
        }
        // Any target other than 0 or 1 resolves to null, so hasIntent is false for it.
        return null;
    }

    public final boolean isEligible(ResolveRequest request) {
        // isRetryable is checked first, so a non-retryable request is never eligible; the attempts
        // bound is inclusive.
        return request.isRetryable() && this.attempts <= this.maxAttempts;
    }

}
