/*
 * Two-argument function that replays one captured composable call, chosen by kind, with the
 * composer passed as the first invoke argument. The constructors fill the same four fields in
 * different parameter orders, and the third one fixes kind 6. Several branches derive the changed
 * flags from the stored flags, and every branch except kind 1 returns the void result; kind 1
 * returns the pipeline call's own result instead.
 */
package unnamed;

import com.valnedor.sg.channel8news.ui.main.compose.BaseComposeKt;

import java.util.List;

public final class ComposableLambdaWrapper2 implements BinaryFunction {
    public final int kind;
    public final Object receiver;
    public final int flags;
    public final Object argument;

    /**
     * The fourth int parameter is not stored; kind comes from the last parameter.
     */
    public ComposableLambdaWrapper2(IndexedItemContent content, int i, Object obj, int i2, int i3) {
        this.kind = i3;
        this.receiver = content;
        this.flags = i;
        this.argument = obj;
    }

    /**
     * General form for receivers that are not IndexedItemContent; the order is receiver, argument,
     * flags, then kind.
     */
    public ComposableLambdaWrapper2(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.receiver = obj;
        this.argument = obj2;
        this.flags = i;
    }

    /**
     * The first argument is always cast to a composer type; the second is read only by kinds 1 and
     * 6, which both treat it as an Integer.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kinds 0, 3, 4, 9 and the default set bit 0 before updating the flags, kind 2
                // sets it after updating, and kinds 5, 7 and 8 update a bare 1 and pass the stored
                // flags as the first item argument instead.
                AnimatedItemsContent.render((AnimatedItems) this.receiver, (List) this.argument, (ComposerState) obj, ChangedFlagsUtil.updateChangedFlags(this.flags | 1));
                return VoidResult.INSTANCE;
            case 1:
                // The stored flags are handed through unchanged here, and the changed bits come
                // from the second invoke argument.
                return BaseComposeKt.pipelineContent((Pipeline) this.receiver, (String) this.argument, this.flags, (ComposerState) obj, (Integer) obj2);
            case 2:
                ((androidx.compose.runtime.internal.a) this.receiver).c(this.argument, (ComposerState) obj, ChangedFlagsUtil.updateChangedFlags(this.flags) | 1);
                return VoidResult.INSTANCE;
            case 3:
                EntryProviders.provide((ProvidedEntry) this.receiver, (BinaryFunction) this.argument, (ComposerState) obj, ChangedFlagsUtil.updateChangedFlags(this.flags | 1));
                return VoidResult.INSTANCE;
            case 4:
                EntryProviders.provideAll((ProvidedEntry[]) this.receiver, (BinaryFunction) this.argument, (ComposerState) obj, ChangedFlagsUtil.updateChangedFlags(this.flags | 1));
                return VoidResult.INSTANCE;
            case 5:
                ((LazyItemProvider) this.receiver).item(this.flags, this.argument, (ComposerState) obj, ChangedFlagsUtil.updateChangedFlags(1));
                return VoidResult.INSTANCE;
            case 6: {
                IndexedItemContent content = (IndexedItemContent) this.receiver;
                int changed = (Integer) obj2;
                // Run the content only when the composer does not skip this group.
                ComposerSession session = (ComposerSession) obj;
                // Bit 0 of changed is passed on, and the group counts as changed unless bits 0 and
                // 1 equal 2; for example changed = 2 gives (0, false), letting the composer skip,
                // while changed = 3 gives (1, true).
                if (session.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    SlotMarker marker = SlotMarkers.CURRENT;
                    content.item(this.flags, this.argument, session, 0);
                } else {
                    // The skip path still moves the composer to the end of the current group so
                    // its position stays consistent.
                    session.skipToGroupEnd();
                }
                return VoidResult.INSTANCE;
            }
            case 7:
                ((ListItemProvider) this.receiver).item(this.flags, this.argument, (ComposerState) obj, ChangedFlagsUtil.updateChangedFlags(1));
                return VoidResult.INSTANCE;
            case 8:
                ((PagerItemProvider) this.receiver).item(this.flags, this.argument, (ComposerState) obj, ChangedFlagsUtil.updateChangedFlags(1));
                return VoidResult.INSTANCE;
            case 9:
                ContentHostRenderer.render((ContentHost) this.receiver, (BinaryFunction) this.argument, (ComposerState) obj, ChangedFlagsUtil.updateChangedFlags(this.flags | 1));
                return VoidResult.INSTANCE;
            default:
                ((ContentSlot) this.receiver).render(this.argument, (ComposerState) obj, ChangedFlagsUtil.updateChangedFlags(this.flags | 1));
                return VoidResult.INSTANCE;
        }
    }

    /**
     * Fixes kind 6, the branch that does its own skip check instead of deriving flags.
     */
    public ComposableLambdaWrapper2(int i, IndexedItemContent content, Object obj) {
        this.kind = 6;
        this.receiver = content;
        this.flags = i;
        this.argument = obj;
    }
}
