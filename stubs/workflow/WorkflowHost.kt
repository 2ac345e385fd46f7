// Stand-in for the paywall library's host of a checkpoint workflow: it resolves a workflow's body
// by its id, and a named value the workflow reads.
package workflow

interface WorkflowHost {
    suspend fun resolveWorkflowBody(workflowId: String): Any?

    suspend fun resolveValue(name: String): Any?
}
