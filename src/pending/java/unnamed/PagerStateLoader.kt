/*
 * Subclass of androidx.paging.p_2 whose d ignores loadType, copies a snapshot of source.tracker
 * into source.statusState and returns UnitResult.INSTANCE.
 */
package unnamed

public class PagerStateLoader(
    public val source: FeedHost,
    context: ContextChain,
    pagingScope: PagingScope,
) : androidx.paging.p_2(context, pagingScope) {

    public override suspend fun d(loadType: LoadKind): Any {
        val source = this.source
        val status = source.tracker.snapshot()
        (source.statusState as MutableStateHolder).setValue(status)
        return UnitResult.INSTANCE
    }
}
