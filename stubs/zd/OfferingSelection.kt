// Stand-in for the paywall library's choice of the offering a paywall shows: its identifier, and
// the context it was presented in.
package zd

import java.io.Serializable

class o_2(@JvmField val offeringId: String, @JvmField val presentedOfferingContext: Any?) : Serializable
