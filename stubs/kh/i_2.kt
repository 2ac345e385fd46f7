// Stand-in for emoji2's background default loader under its obfuscated name: [a] is its context.
package kh

import android.content.Context

class i_2(@JvmField val a: Context)
