package replies

/** The purchases plug-in's pending call under the name its result callbacks use. */
typealias ReplySink = channel.PurchaseHandler
