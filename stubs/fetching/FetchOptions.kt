// Stand-in for the purchases SDK core's options of a remote file download.
package fetching

interface FetchOptions
