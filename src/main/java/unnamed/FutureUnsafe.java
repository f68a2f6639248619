package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

import sun.misc.Unsafe;

public abstract class FutureUnsafe {

  // Retries the CAS for as long as the field still holds the expected value.
  public static boolean compareAndSetField(
          Unsafe u,
          AbstractFuture future,
          long offset,
          Object expect,
          Object update) {
    do {
      if (u.compareAndSwapObject(future, offset, expect, update)) {
        return true;
      }
    } while (u.getObject(future, offset) == expect);
    // False only once the field holds something other than expect, compared by reference, not by
    // equals.
    return false;
  }
}
