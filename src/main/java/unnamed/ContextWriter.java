/*
 * Interface for a component that processes data and runs a coroutine operation under a write
 * context, where the critical flag defaults to false.
 */
package unnamed;

public interface ContextWriter {

    void process(Object data);

    void withWriteContext(boolean critical, CoroutineOperation context);

    abstract class WriteContextDefaults {

        /**
         * Kotlin default-argument bridge: bit 1 of mask marks critical as omitted, making it
         * false. A non-null handlerMarker signals a super call, which is rejected.
         */
        public static void withWriteContext(ContextWriter instance, boolean critical, CoroutineOperation context, int mask, Object handlerMarker) {
            if (handlerMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: withWriteContext");
            }
            if ((mask & 1) != 0) critical = false;
            instance.withWriteContext(critical, context);
        }
    }
}
