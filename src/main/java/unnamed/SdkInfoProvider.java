/*
 * Supplies library, device and application info as protobuf messages and accepts an observer; the
 * nested Factory creates a provider.
 */
package unnamed;

import io.heap.core.common.proto.CommonProtos$ApplicationInfo;
import io.heap.core.common.proto.CommonProtos$DeviceInfo;
import io.heap.core.common.proto.CommonProtos$LibraryInfo;

public interface SdkInfoProvider {
    interface Factory {
        SdkInfoProvider create();
    }

    CommonProtos$LibraryInfo getLibraryInfo();

    CommonProtos$DeviceInfo getDeviceInfo();

    CommonProtos$ApplicationInfo getApplicationInfo();

    void registerObserver(DealPartyInfo observer);
}
