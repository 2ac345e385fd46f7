// A dialog's dismiss lambda under the name the code uses: kind 1 dismisses the dialog state it
// holds (ads.SharePlusHandler kind 21).
package app.paywall5

import ads.SharePlusHandler

class Animation2(@JvmField val state: SharePlusHandler, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 1) state.dismiss()
        return Unit
    }
}
