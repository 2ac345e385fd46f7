// Compose's drag and drop under the names the code uses in this package: a target node, and the
// manager that knows the nodes interested in a drag.
package draganddrop

interface DragAndDropNode : node.TraversableNode

interface DragAndDropManager {
    val interestedNodes: Collection<*>
}
