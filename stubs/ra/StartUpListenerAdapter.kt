// Stand-in for androidx.webkit's start-up listener that hands the older entry's answer to a
// start-up callback; [kind] 2 is that adapter.
package ra

import listeners.StartUpListener

class StartUpListenerAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : StartUpListener
