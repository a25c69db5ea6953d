/*
 * Hashes a serial descriptor from its serial name, its type parameter descriptors, and the serial
 * names and kinds of its element descriptors, combining the parts with the multiply-by-31 scheme.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class SerialDescriptorHashKt {
   public static final int computeHashCode(SerialDescriptor descriptor, SerialDescriptor[] typeParams) {
      Intrinsics.checkNotNullParameter(descriptor, "<this>");
      Intrinsics.checkNotNullParameter(typeParams, "typeParams");
      // Names and kinds are hashed in two separate passes over the same iterable, each starting at
      // 1, so element order changes both parts. A null name or kind adds 0.
      int result = descriptor.getSerialName().hashCode() * 31 + Arrays.hashCode(typeParams);
      Iterable elements = DescriptorElements.elementDescriptors(descriptor);
      Iterator iterator = elements.iterator();
      int namesHash = 1;

      while (iterator.hasNext()) {
         String name = ((SerialDescriptor) iterator.next()).getSerialName();
         namesHash = namesHash * 31 + (name != null ? name.hashCode() : 0);
      }

      int kindsHash = 1;
      for (SerialDescriptor element : (Iterable<SerialDescriptor>) elements) {
         NamedState kind = element.getKind();
         kindsHash = kindsHash * 31 + (kind != null ? kind.hashCode() : 0);
      }

      return (result * 31 + namesHash) * 31 + kindsHash;
   }
}
