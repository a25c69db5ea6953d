/*
 * Forwards primitive values and strings to a wrapped JsonWriter and carries an enabled flag that
 * enable, disable and setEnabled change and isEnabled reads.
 */
package unnamed;

public class PrimitiveValueWriter {
    public boolean enabled = true;
    public final JsonWriter writer;

    public PrimitiveValueWriter(JsonWriter writer) {
        Intrinsics.h(writer, "writer");
        this.writer = writer;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Empty hooks; neither the class nor these methods are final, so a subclass can override them.
     */
    public void onBegin() {
    }

    public void onEnd() {
    }

    public void enable() {
        this.enabled = true;
    }

    public void disable() {
        this.enabled = false;
    }

    public void writeByte(byte value) {
        this.writer.c(value);
    }

    public final void writeChar(char value) {
        this.writer.a(value);
    }

    public void writeDouble(double value) {
        // Double, float and boolean values reach the writer as String.valueOf text, so 1.5f
        // becomes "1.5" and true becomes "true".
        this.writer.d(String.valueOf(value));
    }

    public void writeFloat(float value) {
        this.writer.d(String.valueOf(value));
    }

    public void writeInt(int value) {
        this.writer.c(value);
    }

    public void writeLong(long value) {
        this.writer.c(value);
    }

    public final void writeString(String value) {
        Intrinsics.h(value, "v");
        this.writer.d(value);
    }

    public void writeShort(short value) {
        this.writer.c(value);
    }

    public void writeBoolean(boolean value) {
        this.writer.d(String.valueOf(value));
    }

    public void writeRaw(String value) {
        Intrinsics.h(value, "value");
        this.writer.b(value);
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
