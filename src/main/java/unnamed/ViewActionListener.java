/*
 * Receives navigation actions as NavDirections through handleAction, plus a separate onReset call.
 */
package unnamed;

import androidx.navigation.NavDirections;

public interface ViewActionListener
{
    void handleAction(final NavDirections action);
    
    void onReset();
}
