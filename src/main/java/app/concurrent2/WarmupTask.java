/*
 * Shared Runnable whose only effect is reading Dispatchers.getDefault() and discarding it. This
 * forces the Dispatchers class to initialize on whichever thread runs the task.
 */
package app.concurrent2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class WarmupTask
  implements Runnable
{
  public static final WarmupTask INSTANCE;

  static
  {
    WarmupTask localWarmupTask = new WarmupTask();
    INSTANCE = localWarmupTask;
  }

  @Override
  public final void run()
  {
    CoroutineDispatcher pool = Dispatchers.getDefault();
  }
}
