// Coil's fetcher factory contract as its component registry keeps factories by data type.
package fetchers

interface FetcherFactory
