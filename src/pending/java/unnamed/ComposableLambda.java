/*
 * One BinaryFunction standing in for two composable calls, told apart by the kind that each
 * constructor sets. Kind 0 renders HTML text through BaseComposeKt, and kind 1 draws an icon from
 * a Painter. Both take the composer and an Integer of changed flags as their two arguments. The
 * shared content field holds a TextStyling for kind 0 and a Painter for kind 1, and it is cast to
 * match.
 */
package unnamed;

import androidx.compose.ui.graphics.painter.Painter;

import com.valnedor.sg.channel8news.ui.main.compose.BaseComposeKt;

public final class ComposableLambda implements BinaryFunction {
    public final int kind;

    public final Object content;
    public final String text;
    public final Pipeline style;
    public final long color;
    public final int flags;
    public final int modifierFlags;

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Object content = this.content;

        switch (kind) {
            case 0: {
                // Returns whatever the text routine returns; the icon branch returns the unit
                // instance instead.
                return BaseComposeKt.invokeBasicHtmlText(
                        this.text,
                        this.style, (TextStyling) content,
                        this.color, this.flags,
                        this.modifierFlags, (ComposerState) composer,
                        ((Integer) changed).intValue());
            }
            default: {
                ((Integer) changed).intValue();
                // The icon branch unboxes the caller's changed value but does not use it. It
                // passes flags with the lowest bit set through updateChangedFlags, so flags 4 goes
                // in as 5.
                IconComposables.icon(
                        (Painter) content,
                        this.text,
                        this.style,
                        this.color, (ComposerState) composer, ChangedFlagsUtil.updateChangedFlags(this.flags | 1),
                        this.modifierFlags);

                return UnitValue.INSTANCE;
            }
        }
    }

    public ComposableLambda(String text, Pipeline style, TextStyling content,
                            long color, int flags, int modifierFlags) {
        this.kind = 0;
        this.text = text;
        this.style = style;
        this.content = content;
        this.color = color;
        this.flags = flags;
        this.modifierFlags = modifierFlags;
    }

    public ComposableLambda(Painter content,
                            String text, Pipeline style,
                            long color, int flags, int modifierFlags) {

        this.kind = 1;
        this.content = content;
        this.text = text;
        this.style = style;
        this.color = color;
        this.flags = flags;
        this.modifierFlags = modifierFlags;
    }
}
