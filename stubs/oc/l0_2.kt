// Stand-in for emoji2's MetadataRepoLoaderCallback under its obfuscated name (h0 is onFailed).
package oc

import emoji.MetadataStore

abstract class l0_2 {
    abstract fun onLoaded(store: MetadataStore)

    abstract fun onFailed(error: Throwable)

    fun h0(error: Throwable) = onFailed(error)
}
