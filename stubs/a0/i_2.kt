// Stand-in for lambdas under one merged name: kind 0 is a lazy list item's content (the item of
// ItemProvider's interval at the index, composed in the item scope); kind 3 is a purchases SDK core
// lambda that hands a remote config to its manager for the request.
package a0

class i_2(private val receiver: Any?, private val index: Int, private val kind: Int) :
    Function1<Any?, Any?>, Function2<Any?, Any?, Any?> {
    constructor(manager: rc.f0_2, requestId: Int, kind: Int) : this(manager as Any?, requestId, kind)

    override fun invoke(config: Any?): Any? = (receiver as rc.f0_2).c(index, config)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val interval = (receiver as app.flow.ItemProvider).slotTable.f.i(index)
        return (interval.c.item as (Any?, Any?, Any?, Any?) -> Any?)(LazyItemScopeInstance, index - interval.a, composer, 0)
    }
}
