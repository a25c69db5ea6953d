/*
 * Moves a ThemeProvider's selection and posts a CacheKey.OsVersion event through EventDispatcher
 * each time selectPage runs, even when the provider is null.
 */
package unnamed;

public final class PagerSelectionController
{
    public final ThemeProvider pager;
    
    public PagerSelectionController(final ThemeProvider pager) {
        this.pager = pager;
    }
    
    public final void selectPage(final int i) {
        final ThemeProvider pager = this.pager;
        if (pager != null) {
            pager.setSelection(i);
        }
        EventDispatcher.dispatch(CacheKey.OsVersion.INSTANCE);
    }
    
    public final void selectPageIfChanged(final int i) {
        final ThemeProvider pager = this.pager;
        if (pager != null) {
            // With no selection yet, the index is set without an event; a different existing
            // selection goes through selectPage and dispatches, and an equal one does nothing.
            if (!pager.hasSelection()) {
                pager.setSelection(i);
            }
            else if (pager.getSelection() != i) {
                this.selectPage(i);
            }
        }
    }
}
