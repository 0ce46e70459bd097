/*
 * Reports a request error for the task's listener to its owner, then completes that request.
 */
package unnamed;

final class ReloadRunnable implements Runnable
{
	final TimeoutCallback task;
	
	ReloadRunnable(TimeoutCallback task)
	{
		this.task = task;
	}

	@Override
	public final void run()
	{
		task.owner.handleRequestError(task.listener);
		LicenseChecker2.completeRequest(task.owner, task.listener);
	}
}
