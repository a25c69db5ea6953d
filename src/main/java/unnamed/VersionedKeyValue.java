/*
 * Protobuf-lite message with two fields: an int version (field 1) and a ByteString keyValue (field
 * 3). The runtime reaches it through r, which returns new instances, builders, message info, the
 * default instance or a lazily made parser. Builder setters change their held message through the
 * static apply helpers. The static block creates DEFAULT_INSTANCE, which newBuilder, Builder and
 * parseFrom all start from.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class VersionedKeyValue extends GeneratedMessageLite implements VersionedKeyValueOrBuilder {
    private ByteString keyValue_;

    private int version_;
    private static final VersionedKeyValue DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    private static volatile MessageParser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;

    public VersionedKeyValue() {
        // keyValue_ starts non-null, and setKeyValue rejects null, so the field never holds null.
        ByteString byteString = ByteString.l;
        this.keyValue_ = byteString;
    }

    @Override
    public final Object
    r(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0,
            Object arg1) {
        MessageParser parser;
        // Each MethodToInvoke case returns a different kind of object, so callers cast the result.
        // Any method not listed throws UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedKeyValue();

            case NEW_BUILDER:
                return new Builder();

            case BUILD_MESSAGE_INFO:
                // The field names are passed in the order version_, then keyValue_.
                Object[] newMessageInfoObjects = {
                        "version_",
                        "keyValue_",
                };
                String newMessageInfoInfo = "";
                return GeneratedMessageLite.G(
                        DEFAULT_INSTANCE, newMessageInfoInfo, newMessageInfoObjects);

            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;

            case GET_PARSER:
                // Uses double-checked locking. PARSER is volatile, so the unlocked read sees a
                // fully built parser, and the second check under the class lock stops two threads
                // from both creating one.
                parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser defaultInstance =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser = defaultInstance;
                        }
                    }
                }
                return parser;

            case GET_MEMOIZED_IS_INITIALIZED:
                // Always returns 1. The SET case below ignores its arguments and returns null.
                return Byte.valueOf((byte) 1);

            case SET_MEMOIZED_IS_INITIALIZED:
                return null;

            default:
                throw new UnsupportedOperationException();
        }

    }

    static {
        VersionedKeyValue defaultInstance = new VersionedKeyValue();
        DEFAULT_INSTANCE = defaultInstance;
        // DEFAULT_INSTANCE is assigned before the class and the instance are handed to
        // GeneratedMessageLite.O.
        GeneratedMessageLite.O(VersionedKeyValue.class, defaultInstance);
    }

    public ByteString getKeyValue() { return this.keyValue_; }

    public static VersionedKeyValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setKeyValue(
            ByteString value) {
        // A null value throws NullPointerException and leaves the current bytes unchanged.
        if (value != null) {
            this.keyValue_ = value;
            return;
        } else {
            throw new NullPointerException();
        }
    }

    public final void setVersion(int value) {
        this.version_ = value;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.n();
    }

    /**
     * applyVersion and applyKeyValue let Builder reach the instance setters through static calls.
     */
    public static void applyVersion(VersionedKeyValue instance, int value) {
        instance.setVersion(value);
    }

    public static void applyKeyValue(VersionedKeyValue instance, ByteString value) {
        instance.setKeyValue(value);
    }

    public int getVersion() { return this.version_; }

    public static VersionedKeyValue parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Parses data starting from DEFAULT_INSTANCE and is declared to throw
        // InvalidProtocolBufferException.
        return (VersionedKeyValue) GeneratedMessageLite.I(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static final class Builder
            extends GeneratedMessageLite.Builder
            implements VersionedKeyValueOrBuilder {
        public Builder() {
            super(VersionedKeyValue.getDefaultInstance());
        }

        public Builder setVersion(int value) {
            // n() runs before each change to the message held in l. The setter returns this for
            // chaining, as in newBuilder().setVersion(1).setKeyValue(bytes).
            n();
            VersionedKeyValue.applyVersion((VersionedKeyValue) this.l, value);
            return this;
        }

        public Builder setKeyValue(ByteString value) {
            n();
            VersionedKeyValue.applyKeyValue((VersionedKeyValue) this.l, value);
            return this;
        }
    }
}
