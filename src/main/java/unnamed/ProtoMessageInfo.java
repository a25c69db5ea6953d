/*
 * Holds a message's default instance, an encoded info string and an object table. The constructor
 * decodes a flags integer from the leading chars of the info string. Bit 0 of the flags selects
 * proto2 over proto3, and bit 1 selects the message-set wire format.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.ProtoSyntax;

public final class ProtoMessageInfo implements MessageInfo {
  public final int flags;
  public final MessageLite defaultInstance;
  public final String info;
  public final Object[] objects;

  public ProtoMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;

    // An empty info string makes charAt throw StringIndexOutOfBoundsException.
    char first = info.charAt(0);
    // A single char below 0xD800 is the whole flags value.
    if (first < 0xD800) {
      flags = first;
      return;
    }
    // Flags spanning several chars carry 13 bits in each char >= 0xD800; the last char ends them.
    int result = first & 0x1FFF;
    int pos = 13;
    int index = 1;
    char value;
    while ((value = info.charAt(index++)) >= 0xD800) {
      result |= (value & 0x1FFF) << pos;
      pos += 13;
    }
    // Example: for chars 0xD805 then 0x0002, result is 5 and pos is 13, so flags = 5 | (2 << 13) =
    // 16389.
    flags = result | (value << pos);
  }

  @Override
  public boolean isMessageSetWireFormat() {
    return (flags & 2) == 2;
  }

  @Override
  public MessageLite getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public ProtoSyntax getSyntax() {
    // An unset bit 0 defaults to PROTO3.
    return (flags & 1) == 1 ? ProtoSyntax.PROTO2 : ProtoSyntax.PROTO3;
  }

  public Object[] getObjects() {
    return objects;
  }

  public String getInfo() {
    return info;
  }
}
