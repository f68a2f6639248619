/*
 * A one-argument function bound to a SearchListingFragment that sends its argument to a fragment
 * handler chosen by kind. kind 0 handles back-press events, 1 handles paging data and any other
 * value handles facet filter changes. The argument must have the type its kind expects, or the
 * cast throws; the handler's result is returned.
 */
package unnamed;

import com.valnedor.sg.channel8news.ui.search.SearchListingFragment;
import com.valnedor.sg.channel8news.utils.SearchFacetFilter;

import kotlin.jvm.functions.Function1;

public final class SearchListingDispatcher implements Function1 {
    public final int kind;
    public final SearchListingFragment fragment;

    public SearchListingDispatcher(SearchListingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg1) {
        int kind = this.kind;
        SearchListingFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                return SearchListingFragment.onBackPressed(fragment, (BackPressedEvent) arg1);
            case 1:
                return SearchListingFragment.submitPagingData(fragment, (PagingScope) arg1);
            default:
                return SearchListingFragment.onFilterStateChanged(fragment, (SearchFacetFilter) arg1);
        }
    }
}
