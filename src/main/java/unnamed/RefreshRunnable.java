/*
 * Runnable that makes the owning TapjoyPaymentList update its bonus count, so that update can be
 * scheduled to run later.
 */
package unnamed;

final class RefreshRunnable
  implements Runnable
{
  final TapjoyPaymentList owner;

  RefreshRunnable(TapjoyPaymentList list)
  {
    owner = list;
  }

  @Override
  public final void run()
  {
    this.owner.updateBonusCount();
  }
}
