/*
 * Keeps the Context passed at construction for subclasses to use.
 */
package unnamed;

import android.content.Context;

public abstract class ContextAwareBase
{
	protected Context context;
	public ContextAwareBase(Context context)
	{
		this.context = context;
	}
}
