/*
 * Function bound to a g54 value and a ShortForm that passes its single argument to one of two
 * FastPagerContentKt functions chosen by kind.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.model.HeroVideoModel;
import com.valnedor.sg.channel8news.fast.models.ShortForm;
import com.valnedor.sg.channel8news.ui.fast.compose.FastPagerContentKt;

import kotlin.jvm.functions.Function1;

public final class FastPagerCallback implements Function1 {
    public final int kind;
    /**
     * Despite its name this field holds the g54 value; host holds the ShortForm.
     */
    public final g54 shortForm;
    public final ShortForm host;

    public FastPagerCallback(g54 handler, ShortForm shortForm2, int i) {
        this.kind = i;
        this.shortForm = handler;
        this.host = shortForm2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        g54 handler = this.shortForm;
        ShortForm shortForm = this.host;
        switch (i) {
            case 0:
                return FastPagerContentKt.onShortFormHeroVideo(handler, shortForm, (HeroVideoModel) obj);
            default:
                // Any kind but 0 unboxes the argument, so a null or non-Boolean argument throws.
                return FastPagerContentKt.invokeShortFormToggle(handler, shortForm, ((Boolean) obj).booleanValue());
        }
    }
}
