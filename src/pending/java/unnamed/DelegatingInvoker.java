/*
 * Supplier that builds a list from its stored ListInput through ListBuilderUtils.buildList on each
 * invoke; both switch branches make the same call, so index never changes the result.
 */
package unnamed;

public final class DelegatingInvoker implements Supplier2 {
    public final int index;
    public final ListInput input;

    public DelegatingInvoker(ListInput listInput, int i) {
        this.index = i;
        this.input = listInput;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        ListInput listInput = this.input;
        switch (i) {
            case 0:
                return ListBuilderUtils.buildList(listInput);
            default:
                return ListBuilderUtils.buildList(listInput);
        }
    }
}
