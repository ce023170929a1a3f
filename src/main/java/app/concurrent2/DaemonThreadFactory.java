/*
 * Creates daemon threads, so they never keep the JVM alive. Each name is built by jo1.k from
 * "CommonPool-worker-" and the next value of the caller's AtomicInteger. Factories that share one
 * counter therefore never reuse a number.
 */
package app.concurrent2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import interop.jo1;

public final class DaemonThreadFactory
  implements ThreadFactory
{
  public final AtomicInteger threadCount;

  public DaemonThreadFactory(AtomicInteger paramAtomicInteger)
  {
    this.threadCount = paramAtomicInteger;
  }

  @Override
  public final Thread newThread(Runnable paramRunnable)
  {
    AtomicInteger localAtomicInteger = this.threadCount;
    String str = jo1.k("CommonPool-worker-", Integer.valueOf(localAtomicInteger.incrementAndGet()));
    Thread localThread = new Thread(paramRunnable, str);
    localThread.setDaemon(true);
    return localThread;
  }
}
