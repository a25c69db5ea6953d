/*
 * Identify payload built from a User, an Account or both. The constructor always uses
 * Type.IDENTIFY and merges whichever of user and account is non-null into one PayloadMap, which
 * becomes the event's payload. Builder keeps unmodifiable copies of the user and the account and
 * refuses to build when both are missing.
 */
package com.brasario.px.mobile;

import java.util.Date;
import java.util.Map;

import com.brasario.px.mobile.internal.AdapterViewHelper;

public class UserEvent extends BasePayload {

    public UserEvent(
            String messageId,
            Date timestamp,
            Map value,
            String anonymousId,
            String userId,
            String identifyId,
            User user,
            Account account,
            boolean alteredAnonymousId) {
        super(Type.IDENTIFY, messageId, timestamp, value, anonymousId, userId, identifyId, alteredAnonymousId);
        // This stays null only when both arguments are null. That can happen only through the
        // constructor, never through Builder, and setPayload then receives null.
        PayloadMap userPayload = null;
        if (user != null) {
            userPayload = new PayloadMap();
            userPayload.putUser(user);
        }
        // The account is added to the same map as the user, creating the map if no user was given.
        if (account != null) {
            if (null == userPayload) {
                userPayload = new PayloadMap();
            }
            userPayload.putAccount(account);
        }
        this.setPayload(userPayload);
    }

    @Override
    public String toString() {
        // Prints only the brasario id; user and account data are left out.
        return "IdentifyPayload{"
                + '"'
                + "gainsightId=\""
                + getBrasarioId()
                + '"'
                + '}';
    }

    public static class Builder extends BasePayload.Builder {

        public User user;
        public Account account;

        public UserEvent.Builder account(Account account) {
            AdapterViewHelper.requireNonNull(account, "account");
            // Takes an unmodifiable copy, so later changes to the caller's Account are not seen by
            // the event.
            this.account = account.unmodifiableCopy();
            return this;
        }

        public UserEvent.Builder user(User user) {
            AdapterViewHelper.requireNonNull(user, "user");
            this.user = user.unmodifiableCopy();
            return this;
        }

        @Override
        public UserEvent build(
                String messageId,
                Date timestamp,
                Map payload,
                String anonymousId,
                String userId,
                String identifyId,
                boolean alteredAnonymousId) {
            // Exactly one of the two is enough. For example, with only an account set, the event's
            // payload holds just that account.
            if (AdapterViewHelper.isNull(user) && AdapterViewHelper.isNull(account)) {
                throw new NullPointerException("either user or account are required");
            }
            return new UserEvent(
                    messageId,
                    timestamp,
                    payload,
                    anonymousId,
                    userId,
                    identifyId,
                    user,
                    account,
                    alteredAnonymousId);
        }

        @Override
        public Builder self() {
            return this;
        }
    }
}
