// Named by the Play and Amazon callbacks' imports: a cache's state.
package caching

interface CacheState
