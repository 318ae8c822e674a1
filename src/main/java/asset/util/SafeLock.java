package asset.util;

import java.util.concurrent.locks.ReentrantLock;

/**
 * A reentrant lock whose unlock never throws IllegalMonitorStateException for a non-owning thread.
 */
public class SafeLock extends ReentrantLock {
  @Override
  public void unlock()  {
    // Ignore unlock calls from threads that don't hold the lock
    if (isHeldByCurrentThread()) {
      super.unlock();
    }
  }
}
