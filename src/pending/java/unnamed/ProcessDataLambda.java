/*
 * Defers to ProcessDataManagerImpl's static b for index 0, or to its static a for any other index,
 * passing the captured instance and returning the result.
 */
package unnamed;

import com.google.firebase.sessions.ProcessDataManagerImpl;

public final class ProcessDataLambda implements Supplier2 {
    public final int index;
    public final ProcessDataManagerImpl impl;

    public ProcessDataLambda(ProcessDataManagerImpl processDataManagerImpl, int index) {
        this.index = index;
        this.impl = processDataManagerImpl;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ProcessDataManagerImpl.b(this.impl);
            default:
                return ProcessDataManagerImpl.a(this.impl);
        }
    }
}
