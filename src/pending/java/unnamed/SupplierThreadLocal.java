/*
 * ThreadLocal whose per-thread starting value depends on kind. Kind 0 gives a fresh two-char
 * array, kind 1 the ThreadLocalSupplier's get result, kind 2 a new WeakHashMap, and kind 3 the
 * result of Utf8Old.a(). Any other kind calls get on the plain Supplier. Each thread computes its
 * value once, on its first get.
 */
package unnamed;

import com.newrelic.com.google.flatbuffers.Utf8Old;

import java.util.WeakHashMap;
import java.util.function.Supplier;

import org.jsoup.nodes.Entities;

public final class SupplierThreadLocal extends ThreadLocal {
    public final int kind;
    public final Supplier supplier;

    public SupplierThreadLocal(Supplier supplier, int i) {
        this.kind = i;
        this.supplier = supplier;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        switch (this.kind) {
            case 0: {
                // Kinds 0 to 3 cast the supplier to ThreadLocalSupplier. The getClass() calls
                // throw NullPointerException if the supplier is null, even in the kinds that never
                // use it.
                ThreadLocalSupplier threadLocalSupplier = (ThreadLocalSupplier) this.supplier;
                threadLocalSupplier.getClass();
                char[] delimiters = Entities.a;
                // Each thread gets its own array, so threads never share this scratch buffer.
                return new char[2];
            }
            case 1:
                return ((ThreadLocalSupplier) this.supplier).get();
            case 2:
                ((ThreadLocalSupplier) this.supplier).getClass();
                return new WeakHashMap();
            case 3:
                ((ThreadLocalSupplier) this.supplier).getClass();
                return Utf8Old.a();
            default:
                return this.supplier.get();
        }
    }
}
