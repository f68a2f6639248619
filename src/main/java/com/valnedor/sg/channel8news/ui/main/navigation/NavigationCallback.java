/*
 * Turns a NavigationDialogFragment method call into a one-argument function, so one class can
 * serve as the callback for two kinds of result. The kind field picks the target method and
 * payload supplies its first argument.
 */
package com.valnedor.sg.channel8news.ui.main.navigation;

import com.valnedor.sg.channel8news.content.model.wrapper.Resource;
import com.valnedor.sg.channel8news.content.network.response.ArticleMetaDataResponse;
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.SpecialReport;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NavigationCallback implements Function1 {
    public final Object payload;
    public final NavigationDialogFragment fragment;
    public final int kind;

    public NavigationCallback(NavigationDialogFragment fragment, Object payload, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object p1) {
        // Kind 0 expects a String payload and article metadata. Any other kind expects a
        // SpecialReport payload and a Resource, so a mismatched pair throws ClassCastException.
        switch (kind) {
            case 0:
                String str = (String) payload;

                fragment.openArticleFragment(str, (ArticleMetaDataResponse) p1);
                return Unit.INSTANCE;
            default:
                SpecialReport specialReport = (SpecialReport) payload;

                fragment.openSpecialReport(specialReport, (Resource) p1);
                return Unit.INSTANCE;
        }
    }
}
