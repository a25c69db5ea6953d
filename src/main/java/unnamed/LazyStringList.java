/*
 * A List extended with access to its underlying elements and an unmodifiable LazyStringList view.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.List;

public interface LazyStringList extends List {
    void Q(ByteString byteString);

    List getUnderlyingElements();

    LazyStringList getUnmodifiableView();

    Object p(int i);
}
