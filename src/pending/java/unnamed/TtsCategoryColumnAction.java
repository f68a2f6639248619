/*
 * Deferred Supplier2 bound to one category-column view holder. Invoking it builds the card's top
 * binding when kind is 0 and the bottom binding for any other kind, through static methods on the
 * holder class.
 */
package unnamed;

import com.valnedor.sg.channel8news.ui.main.home.adapter.TtsCategoryColumnAdapter;

public final class TtsCategoryColumnAction implements Supplier2 {
    /**
     * Set once. 0 selects the top binding and every other value selects the bottom binding.
     */
    public final int kind;
    public final TtsCategoryColumnAdapter.TtsCategoryColumnVH holder;

    public TtsCategoryColumnAction(TtsCategoryColumnAdapter.TtsCategoryColumnVH ttsCategoryColumnVH, int i) {
        this.kind = i;
        this.holder = ttsCategoryColumnVH;
    }

    @Override // unnamed.Supplier2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TtsCategoryColumnAdapter.TtsCategoryColumnVH.createCardTopBinding(this.holder);
            default:
                return TtsCategoryColumnAdapter.TtsCategoryColumnVH.createCardBottomBinding(this.holder);
        }
    }
}
