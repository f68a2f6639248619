/*
 * Supplier that builds one of two values from two captured objects, chosen by kind. Kind 0 passes
 * first and second to AbstractNetwork.c. Any other kind builds a ConfiguredExtractor from the
 * params in second and the config held by first.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.graph.AbstractNetwork;

public final class GraphSupplier implements Supplier {
    public final Object first;
    public final Object second;
    public final int kind;

    public GraphSupplier(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                return AbstractNetwork.c(obj2, obj);
            default:
                ExtractorConfigHolder configHolder = (ExtractorConfigHolder) obj2;
                ExtractorParams extractorParams = (ExtractorParams) obj;
                return new ConfiguredExtractor(extractorParams, (ExtractorConfig) configHolder.config);
        }
    }
}
