package unnamed;

/**
 * Receives view actions one at a time, plus a reset signal.
 */
public interface ViewActionListener
{
    void handleAction(final ViewAction action);
    
    void onReset();
}
