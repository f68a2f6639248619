/*
 * A Guava future that carries a version number and a preset result, and resolves to that result
 * only once complete is called.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

public final class ResultFuture extends AbstractFuture {
    public final int version;
    public final Object result;

    public ResultFuture(int version, Object result) {
        this.version = version;
        this.result = result;
    }

    public final void complete() {
        super.set(this.result);
    }
}
