/*
 * Exposes one of three AppFontFragment handlers as a Kotlin Function1, chosen by kind. Kind 0
 * handles a BackPressedEvent, kind 1 an array of TextSize, and any other kind a single TextSize.
 * invoke casts its argument to the type for that kind, so each caller must pair the kind with the
 * matching argument.
 */
package unnamed;

import com.valnedor.sg.channel8news.ui.fontsize.AppFontFragment;
import com.valnedor.sg.channel8news.ui.fontsize.TextSize;

import kotlin.jvm.functions.Function1;

public final class FontFragmentCallback implements Function1 {
    public final int kind;
    public final AppFontFragment fragment;

    public FontFragmentCallback(AppFontFragment appFontFragment, int i) {
        this.kind = i;
        this.fragment = appFontFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        AppFontFragment appFontFragment = this.fragment;
        switch (i) {
            case 0:
                return AppFontFragment.handleBackPressed$lambda$1(appFontFragment, (BackPressedEvent) obj);
            case 1:
                return AppFontFragment.onTextSizeListChanged$lambda$3(appFontFragment, (TextSize[]) obj);
            // Reached for any kind other than 0 or 1, including negative values.
            default:
                return AppFontFragment.onSelectedTextSizeChanged$lambda$4(appFontFragment, (TextSize) obj);
        }
    }
}
