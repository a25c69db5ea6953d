/*
 * Declares an abstract request base whose two static helpers take the instance as an explicit
 * parameter. It also holds NetworkResponse, an immutable record of a response body, a status code
 * and a success flag that is compared by value.
 */
package com.cydevex.testrail;

import kotlinx.serialization.KSerializer;

import unnamed.Continuation;
import unnamed.Intrinsics;
import unnamed.Request;
import unnamed.RequestOptions;
import unnamed.TestrailClient;

public abstract class ApiRequests {
    public static final TestrailClient getClient(ApiRequests requests) {
        throw null;
    }

    public static final Object request(ApiRequests requests, Request query, KSerializer success, KSerializer error, RequestOptions options, Continuation continuation) {
        throw null;
    }

    public static final class NetworkResponse {
        public final String json;
        public final int code;
        public final boolean isSuccessful;

        public NetworkResponse(String json, int code, boolean isSuccessful) {
            this.json = json;
            this.code = code;
            this.isSuccessful = isSuccessful;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NetworkResponse)) {
                return false;
            }
            NetworkResponse response = (NetworkResponse) other;
            // The checks run in the same field order that hashCode mixes, so any two responses
            // that are equal here also produce the same hash.
            if (!Intrinsics.areEqual(json, response.json)) {
                return false;
            }
            if (code != response.code) {
                return false;
            }
            return isSuccessful == response.isSuccessful;
        }

        @Override
        public int hashCode() {
            String json = this.json;
            // This is the usual 31-multiplier mix, with a null body counting as 0. For example, a
            // null body with code 200 gives (0 * 31 + 200) * 31 = 6200.
            int result = ((json == null ? 0 : json.hashCode()) * 31 + code) * 31;
            int successBit = this.isSuccessful ? 1 : 0;
            // This adds 1 for a successful response and 0 otherwise, so the example above hashes
            // to 6201 when isSuccessful is true.
            return result + (successBit != 0 ? 1 : successBit);
        }

        @Override
        public String toString() {
            return "NetworkResponse(json=" + json + ", code=" + code + ", isSuccessful=" + isSuccessful + ")";
        }
    }
}
