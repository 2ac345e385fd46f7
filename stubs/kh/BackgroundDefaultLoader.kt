// Stand-in for emoji2's background default loader: [context] is its context.
package kh

import android.content.Context

class BackgroundDefaultLoader(@JvmField val context: Context)
