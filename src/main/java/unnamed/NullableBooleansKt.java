/*
 * Turns a nullable Boolean into a primitive: orFalse maps null to false, orTrue maps null to true,
 * and non-null values unbox unchanged.
 */
package unnamed;

public abstract class NullableBooleansKt
{
    public static final boolean orFalse(final Boolean value) {
        boolean booleanValue;
        if (value != null) {
            booleanValue = value;
        }
        else {
            booleanValue = false;
        }
        return booleanValue;
    }
    
    public static final boolean orTrue(final Boolean value) {
        boolean booleanValue;
        if (value != null) {
            booleanValue = value;
        }
        else {
            booleanValue = true;
        }
        return booleanValue;
    }
}
