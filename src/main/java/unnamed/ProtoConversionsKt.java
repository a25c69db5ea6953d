/*
 * Converts between Date, epoch milliseconds and protobuf Timestamp, and cleans property maps
 * before they become proto values. sanitizeProperties keeps only String, Number and Boolean values
 * and passes those entries to filterKeysByLength to drop over-long keys. It then turns each value
 * into a string and shortens it with truncateToLength, logging every dropped or truncated entry.
 * toProtoValues wraps each string value in a CommonProtos$Value. Every map built here is a
 * LinkedHashMap, so the input's iteration order is kept.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Timestamp;

import io.heap.core.common.proto.CommonProtos$Value;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public abstract class ProtoConversionsKt {
   public static final Date addMillis(Date date, long millis) {
      Intrinsics.checkNotNullParameter(date, "<this>");
      // A negative millis moves the date backward.
      return new Date(date.getTime() + millis);
   }

   public static final Timestamp nowTimestamp(Timestamp.Builder builder) {
      Intrinsics.checkNotNullParameter(builder, "<this>");
      return toTimestampMillis(builder, System.currentTimeMillis());
   }

   public static final Timestamp toTimestamp(Timestamp.Builder builder, Date date) {
      Intrinsics.checkNotNullParameter(builder, "<this>");
      Intrinsics.checkNotNullParameter(date, "date");
      return toTimestampMillis(builder, date.getTime());
   }

   public static final Timestamp toTimestampMillis(Timestamp.Builder builder, long timeMillis) {
      // Splits epoch millis into whole seconds plus the leftover millis as nanos: 1,234,567 ms
      // gives 1,234 seconds and 567,000,000 nanos.
      long millisPerSecond = 1000;
      GeneratedMessageLite message = builder.setSeconds(timeMillis / millisPerSecond)
              .setNanos((int) (timeMillis % millisPerSecond * 1000000)).build();
      Intrinsics.checkNotNullExpressionValue(message, "setSeconds(timeMillis / \u2026toInt())\n        .build()");
      return (Timestamp) message;
   }

   public static final Map filterKeysByLength(Map map, int maxKeyLength) {
      Intrinsics.checkNotNullParameter(map, "<this>");
      Map filtered = new LinkedHashMap<>();
      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
         String key = (String) entry.getKey();
         boolean keep;
         // Keys must be Strings, since any other key fails the cast. A key exactly maxKeyLength
         // UTF-16 chars long is kept, and a longer one is logged with the limit and dropped.
         if (key.length() <= maxKeyLength) {
            keep = true;
         } else {
            Logger.log$default(Logger.INSTANCE,
                    "Property {" + key + "} was omitted because because its name exceeds " + maxKeyLength
                    + " UTF-16 code units.", null, null, 6, null);
            keep = false;
         }

         if (keep) {
            filtered.put(entry.getKey(), entry.getValue());
         }
      }

      return filtered;
   }

   public static final Pair truncateToLength(String value, int maxLength) {
      Intrinsics.checkNotNullParameter(value, "<this>");
      // A string within the limit comes back unchanged with false; a longer one comes back
      // shortened with true.
      if (value.length() <= maxLength) {
         return PairFactory.to(value, Boolean.FALSE);
      }
      // With maxLength 3 and "ab" followed by an emoji and "c", end is 2 and the emoji's surrogate
      // pair starts there. offsetByCodePoints gives 4, which is at least 4, so "ab" is kept. For
      // "abcd" the offset is 3 and "abc" is kept. A maxLength below 1 makes end negative, and
      // offsetByCodePoints then throws.
      int end = maxLength - 1;
      String truncated;
      // cut before a surrogate pair that would be split at the limit
      if (value.offsetByCodePoints(end, 1) >= maxLength + 1) {
         truncated = value.substring(0, end);
         Intrinsics.checkNotNullExpressionValue(truncated, "this as java.lang.String\u2026ing(startIndex, endIndex)");
      } else {
         truncated = value.substring(0, maxLength);
         Intrinsics.checkNotNullExpressionValue(truncated, "this as java.lang.String\u2026ing(startIndex, endIndex)");
      }
      return PairFactory.to(truncated, Boolean.TRUE);
   }

   public static final Map sanitizeProperties(Map map, int maxKeyLength, int maxValueLength) {
      Intrinsics.checkNotNullParameter(map, "<this>");
      Map supported = new LinkedHashMap<>();
      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
         boolean keep;
         // A null value fails all three instanceof tests, so it is logged and dropped like an
         // unsupported type.
         if (!(entry.getValue() instanceof String) && !(entry.getValue() instanceof Number)
                 && !(entry.getValue() instanceof Boolean)) {
            Logger.log$default(Logger.INSTANCE,
                    "Property {" + (String) entry.getKey()
                    + "} was omitted because its value is not a supported type.", null, null, 6, null);
            keep = false;
         } else {
            keep = true;
         }
         if (keep) {
            supported.put(entry.getKey(), entry.getValue());
         }
      }
      // Type filtering runs first, so the key-length log only mentions entries that already passed
      // the type check.
      Map filtered = filterKeysByLength(supported, maxKeyLength);
      Map result = new LinkedHashMap<>(MapFactory.mapCapacity(filtered.size()));
      for (Map.Entry entry : (Set<Map.Entry>) filtered.entrySet()) {
         Object key = entry.getKey();
         // Numbers and Booleans become their toString form, so every result value is a String.
         // Boolean.TRUE becomes "true" and is truncated only when maxValueLength is below 4.
         Pair pair = truncateToLength(entry.getValue().toString(), maxValueLength);
         String value = (String) pair.component1();
         if ((Boolean) pair.component2()) {
            Logger.log$default(Logger.INSTANCE,
                    "Value for property {" + (String) entry.getKey() + "} exceeded " + maxValueLength
                    + " UTF-16 code units and was truncated.", null, null, 6, null);
         }
         result.put(key, value);
      }
      return result;
   }

   public static Map sanitizeProperties$default(Map map, int maxKeyLength, int maxValueLength, int mask, Object marker) {
      // Mask bit 1 selects the key limit 512 and bit 2 the value limit 1024; mask 0 keeps both
      // passed limits.
      return sanitizeProperties(map, (mask & 1) != 0 ? 512 : maxKeyLength, (mask & 2) != 0 ? 1024 : maxValueLength);
   }

   public static final Date toDate(Timestamp timestamp) {
      Intrinsics.checkNotNullParameter(timestamp, "<this>");
      // Nanos are cut to whole milliseconds by integer division, so 1,999,999 nanos add 1 ms. The
      // seconds are multiplied as a long.
      return new Date(timestamp.getSeconds() * 1000 + timestamp.getNanos() / 1000000);
   }

   public static final Map toProtoValues(Map map) {
      Intrinsics.checkNotNullParameter(map, "<this>");
      Iterable entries = map.entrySet();
      // The capacity comes from the entry count through mapCapacity and is never below 16.
      int capacity = RangeUtils.coerceAtLeast(MapFactory.mapCapacity(IterablesKt.collectionSizeOrDefault(entries, 10)), 16);
      Map result = new LinkedHashMap<>(capacity);
      for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
         Pair pair = PairFactory.to(entry.getKey(),
                 CommonProtos$Value.newBuilder().F((String) entry.getValue()).build());
         result.put(pair.getFirst(), pair.getSecond());
      }

      return result;
   }
}
