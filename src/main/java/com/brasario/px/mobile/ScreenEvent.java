/*
 * Screen payload that can carry an extra payload map. The nine-argument constructor passes the
 * shared fields to BasePayload and copies a non-null payload into a PayloadMap. Builder collects
 * the type and the payload and uses an empty map when no payload was given. It calls the inherited
 * reset before constructing the event, so the payload must be read first.
 */
package com.brasario.px.mobile;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import com.brasario.px.mobile.internal.AdapterViewHelper;

public class ScreenEvent extends BasePayload {
    public ScreenEvent(
            Type type,
            String messageId,
            Date timestamp,
            Map value,
            String anonymousId,
            String userId,
            String identifyId,
            Map payload,
            boolean alteredAnonymousId) {
        super(type, messageId, timestamp, value, anonymousId, userId, identifyId, alteredAnonymousId);

        // A null payload leaves the payload unset. The Builder path never passes null, because it
        // substitutes an empty map.
        if (!AdapterViewHelper.isNull(payload)) {
            PayloadMap payloadMap = new PayloadMap();
            payloadMap.putAll(payload);

            this.setPayload(payloadMap);
        }
    }

    public ScreenEvent(Map<String, Object> map) {
        super(map);
    }

    @Override
    public String toString() {
        // Prints only the type; the payload contents are left out.
        return "InnerPayload{"
                + "type=\""
                + getType()
                + '"'
                + '}';
    }


    public static class Builder extends BasePayload.Builder {
        public Type type;
        public Map payload;

        public ScreenEvent.Builder type(Type type) {
            this.type = type;
            return this;
        }

        public Builder payload(PayloadMap payload) {
            AdapterViewHelper.requireNonNull(payload, "payload");
            // Keeps an unmodifiable copy in insertion order, so later changes to the caller's
            // PayloadMap do not reach the builder.
            this.payload = Collections.unmodifiableMap(new LinkedHashMap<>(payload));
            return this;
        }

        @Override
        public ScreenEvent build(String messageId,
                                 Date timestamp,
                                 Map value,
                                 String anonymousId,
                                 String userId,
                                 String identifyId,
                                 boolean alteredAnonymousId) {
            // The payload is read before reset runs, so the event still gets the value set on this
            // builder.
            Map payloadMap = AdapterViewHelper.isNull(payload) ? Collections.emptyMap() : payload;
            reset();
            return new ScreenEvent(
                    type,
                    messageId,
                    timestamp,
                    value,
                    anonymousId,
                    userId,
                    identifyId,
                    payloadMap,
                    alteredAnonymousId);
        }

        @Override
        public ScreenEvent.Builder self() {
            return this;
        }
    }

}
