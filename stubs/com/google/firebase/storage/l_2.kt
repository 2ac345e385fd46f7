// A class R8 merged under Storage's package; the kind the code makes (2, in o1.b_2.s for the Play
// store) is the purchases SDK's Play Billing client factory: the context and whether Play's in-app
// messages show, which the Play client (playbilling.PlayStoreClient) reads back.
package com.google.firebase.storage

class l_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?)
