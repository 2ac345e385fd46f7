// Stand-in for the paywall library's checkpoint workflow screen: what it does once a workflow has
// loaded (onWorkflowLoaded, compiled as b with its continuation).
package wc

class WorkflowScreen {
    /** Hands the loaded workflow's id to [onLoaded], a suspend block, and gives back what it gives. */
    fun b(workflowId: String, onLoaded: Function2<Any?, Any?, Any?>, continuation: kotlin.coroutines.Continuation<Any?>): Any? = onLoaded.invoke(workflowId, continuation)
}
