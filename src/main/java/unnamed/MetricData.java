/*
 * Mutable value object for one metric sample: name, event timestamp, tag map, type and numeric
 * value. equals and hashCode cover all five fields, so two samples match only when every field
 * does.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class MetricData {
   public long eventTs;
   public String name;
   public Map tags;
   public String type;
   public double value;

   public MetricData(String name, long eventTs, Map tags, String type, double value) {
      // Name, tags and type must be non-null, because hashCode dereferences all three.
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(tags, "tags");
      Intrinsics.checkNotNullParameter(type, "type");
      this.name = name;
      this.eventTs = eventTs;
      this.tags = tags;
      this.type = type;
      this.value = value;
   }

   public final long getEventTs() {
      return this.eventTs;
   }

   public final String getName() {
      return this.name;
   }

   public final Map getTags() {
      return this.tags;
   }

   public final String getType() {
      return this.type;
   }

   public final double getValue() {
      return this.value;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof MetricData)) {
         return false;
      }
      MetricData other = (MetricData) o;
      if (!Intrinsics.areEqual(this.name, other.name)) {
         return false;
      }
      if (this.eventTs != other.eventTs) {
         return false;
      }
      if (!Intrinsics.areEqual(this.tags, other.tags)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.type, other.type)) {
         return false;
      }
      // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
      // Double.hashCode, so equal objects hash alike.
      return Double.compare(this.value, other.value) == 0;
   }

   /**
    * Changing the name changes equals and hashCode. An instance used as a key in a hash collection
    * must not be renamed while it is stored there.
    */
   public final void setName(String name) {
      this.name = name;
   }

   @Override
   public int hashCode() {
      // Standard 31-multiplier fold over name, eventTs, tags, type and value, in that order; int
      // overflow simply wraps.
      return (((this.name.hashCode() * 31 + Long.hashCode(this.eventTs)) * 31 + this.tags.hashCode()) * 31 + this.type.hashCode()) * 31
              + Double.hashCode(this.value);
   }

   @Override
   public String toString() {
      String name = this.name;
      long eventTs = this.eventTs;
      Map tags = this.tags;
      String type = this.type;
      double value = this.value;
      return "MetricData(name=" + name + ", eventTs=" + eventTs + ", tags=" + tags + ", type=" + type + ", value=" + value + ")";
   }
}
