// A view an overlay holds, under the name the code uses: the task that detaches it reads [view].
package overlay

interface DetachableView {
    val view: android.view.View
}
