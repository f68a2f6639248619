/*
 * Deferred composable call that re-renders HolderContent with the captured state, title, modifier
 * and seed once invoked with a composer. It ignores the second invoke argument, sets bit 0 of the
 * captured flags before updating them, and returns the void result.
 */
package unnamed;

public final class LambdaInvocation implements BinaryFunction {
    public final Pipeline modifier;
    public final Holder state;
    public final int changedFlags;
    public final String title;
    public final long seed;

    public LambdaInvocation(Holder holder, String str, Pipeline pipeline, long j, int i) {
        this.state = holder;
        this.title = str;
        this.modifier = pipeline;
        this.seed = j;
        this.changedFlags = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        HolderContent.render(this.state, this.title, this.modifier, this.seed, (ComposerState) obj, ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1));
        return VoidResult.INSTANCE;
    }
}
