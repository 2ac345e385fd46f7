// androidx.window's layout info under the name the merged runnables use.
package windowinfo

typealias LayoutInfo = tracking.WindowLayoutInfo
