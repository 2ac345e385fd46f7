// Stand-in for the source MultiCallback's kind 12 pairs with its job.
package sources

interface ProviderSource
