package unnamed;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRadioGroup;

/**
 * Pairs the radio group with its toolbar. Both are fixed at construction.
 */
public final class TextSizeBinding implements ViewBinding {
    public final TextSizeRadioGroup radGroupFont;
    public final ToolbarSearchBinding toolbar;

    public TextSizeBinding(TextSizeRadioGroup textSizeRadioGroup, ToolbarSearchBinding toolbar) {
        this.radGroupFont = textSizeRadioGroup;
        this.toolbar = toolbar;
    }

    /** fm_app_font's root, the radio group's parent. */
    @Override
    public View getRoot() {
        return (View) radGroupFont.getParent();
    }
}
