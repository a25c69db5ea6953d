/*
 * Singleton status value whose only behavior is printing itself as "Active".
 */
package unnamed;

public final class ActiveStatus implements yp4 {
    public static final ActiveStatus INSTANCE = new ActiveStatus();

    @Override
    public String toString() {
        return "Active";
    }
}
