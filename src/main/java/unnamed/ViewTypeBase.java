/*
 * Abstract ViewTypeProvider subclass whose getViewType always returns 9.
 */
package unnamed;

public abstract class ViewTypeBase extends ViewTypeProvider
{
	@Override
	public int getViewType()
	{
		return 9;
	}
}
