// Stand-in for the purchases SDK core's back-end request options.
package httpsupport

interface RequestOptions
