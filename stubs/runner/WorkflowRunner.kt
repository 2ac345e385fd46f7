// Stand-in for the paywall library's runner of checkpoint workflows: running one resolves its body
// through the host and keeps it under the workflow's id.
package runner

class WorkflowRunner {
    val bodies = HashMap<String, Any?>()

    suspend fun execute(workflowId: String, resolveBody: suspend (String) -> Any?) {
        bodies[workflowId] = resolveBody(workflowId)
    }
}
