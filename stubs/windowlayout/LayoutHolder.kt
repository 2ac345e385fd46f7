// Stand-in for androidx.window's registration of a layout listener: the window's consumer that
// each new layout is handed to.
package windowlayout

import consumers.LayoutInfoConsumer

class LayoutHolder(@JvmField val listener: LayoutInfoConsumer)
