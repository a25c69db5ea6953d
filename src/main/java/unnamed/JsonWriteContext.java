/*
 * Tracks where a JSON generator is in the output tree. Each context is root, array or object,
 * links to its parent, counts written values in index, and in objects records whether a field name
 * is still waiting for its value. A context keeps a single child that is created on first use and
 * then recycled through reset, so there is one object per nesting depth. setFieldName and
 * writeValue return status codes that depend on the type, the pending-name flag and the index, and
 * an optional duplicate detector, reset together with its context, rejects repeated field names.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonGenerator;

/**
 * {@link JsonGenerator} output context implementation.
 * <p>
 * Context types: 0 = root, 1 = array, 2 = object.
 */
public class JsonWriteContext extends StreamContext
{
    public final JsonWriteContext parent;

    /**
     * Child context kept for reuse
     */
    public JsonWriteContext child;

    /**
     * May be null, in which case no duplicate checking happens and child contexts get no detector
     * either.
     */
    public DuplicateDetector context;

    /**
     * Name of the field last written; only used for object contexts
     */
    public String currentName;

    /**
     * Flag that indicates that a field name has been written and its value
     * has not been written yet
     */
    public boolean expectingName;

    /**
     * Current value associated with this context, for contextual
     * serialization support.
     */
    public Object currentValue;

    public JsonWriteContext(int type, JsonWriteContext parent, DuplicateDetector context)
    {
        this.type = type;
        this.parent = parent;
        this.context = context;
        // Index starts at -1, so the first value written is the one that brings it to 0.
        index = -1;
    }

    public JsonWriteContext(int type, JsonWriteContext parent, DuplicateDetector context,
                               Object currValue)
    {
        this.type = type;
        this.parent = parent;
        this.context = context;
        index = -1;
        currentValue = currValue;
    }

    public static JsonWriteContext root(DuplicateDetector context)
    {
        return new JsonWriteContext(0, null, context);
    }

    @Override public final String getCurrentName() { return currentName; }
    @Override public Object getCurrentValue() { return currentValue; }
    @Override public void setCurrentValue(Object v) { currentValue = v; }

    @Override public final JsonWriteContext getParent() { return parent; }

    /**
     * Only one child is kept: a second call returns the same object reset to the new type, so any
     * earlier child context must be finished before a sibling is opened.
     */
    public JsonWriteContext createChildArrayContext() {
        JsonWriteContext ctxt = child;
        if (ctxt == null) {
            return (child = new JsonWriteContext(1, this, (context == null)
                    ? null : context.child()));
        }
        return ctxt.reset(1);
    }

    public JsonWriteContext createChildArrayContext(Object currValue)
    {
        JsonWriteContext ctxt = child;
        if (ctxt == null) {
            return (child = new JsonWriteContext(1, this, (context == null)
                    ? null : context.child(), currValue));
        }
        return ctxt.reset(1, currValue);
    }
    
    public JsonWriteContext createChildObjectContext() {
        JsonWriteContext ctxt = child;
        if (ctxt == null) {
            return (child = new JsonWriteContext(2, this, (context == null)
                    ? null : context.child()));
        }
        return ctxt.reset(2);
    }

    public JsonWriteContext createChildObjectContext(Object currValue)
    {
        JsonWriteContext ctxt = child;
        if (ctxt == null) {
            return (child = new JsonWriteContext(2, this, (context == null)
                    ? null : context.child(), currValue));
        }
        return ctxt.reset(2, currValue);
    }

    /**
     * Clears the current value and returns the parent context.
     *
     * @return The parent context
     */
    public JsonWriteContext clearAndGetParent()
    {
        currentValue = null;
        return parent;
    }

    public DuplicateDetector getContext()
    {
        return context;
    }

    public JsonWriteContext withContext(DuplicateDetector context)
    {
        this.context = context;
        return this;
    }

    public int setFieldName(String name)
    {
        // Returns 4 outside object contexts, or when a name is already waiting for its value, for
        // example when two names are written in a row.
        if ((type != 2) || expectingName) {
            return 4;
        }
        expectingName = true;
        currentName = name;
        // and possible duplicate violation...
        if (context != null) {
            checkDuplicate(context, name);
        }
        // Returns 0 for the first field of an object (index still -1) and 1 for later fields: name
        // "a" gives 0, its value raises index to 0, then name "b" gives 1.
        return (index < 0) ? 0 : 1;
    }

    public int writeValue()
    {
        // Object context
        if (type == 2) {
            // In an object, a value is accepted only after a name: it returns 5 with no pending
            // name, otherwise it clears the flag, counts the value and returns 2.
            if (!expectingName) {
                return 5;
            }
            expectingName = false;
            ++index;
            return 2;
        }

        // Array context
        if (type == 1) {
            // In an array, the first value sees index -1 and returns 0, and every later value
            // returns 1, with index advancing each time.
            return (index++ >= 0) ? 1 : 0;
        }
        // Root context
        ++index;
        // At root, the first value returns 0 and each further root value returns 3.
        return (index == 0) ?
                0 : 3;
    }

    public JsonWriteContext reset(int type)
    {
        this.type = type;
        index = -1;
        currentName = null;
        expectingName = false;
        currentValue = null;
        // The detector is reset as well, so names recorded for the previous use of this recycled
        // context do not count as duplicates.
        if (context != null) {
            context.reset();
        }
        return this;
    }

    public JsonWriteContext reset(int type, Object currValue)
    {
        this.type = type;
        index = -1;
        currentName = null;
        expectingName = false;
        currentValue = currValue;
        if (context != null) {
            context.reset();
        }
        return this;
    }

    public final void checkDuplicate(DuplicateDetector ctxt, String name)
    {
        // The catch also receives the JsonGenerationException thrown just above and rethrows it
        // unchecked, so setFieldName needs no throws clause.
        try {
            if (ctxt.isDuplicate(name)) {
                Object ref = ctxt.getSource();
                JsonGenerator g = (ref instanceof JsonGenerator) ?
                                (JsonGenerator) ref : null;
                throw new JsonGenerationException("Duplicate field '" + name + "'", g);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword is only there so the compiler
            // treats this branch as ending.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
