// Stand-in for the purchases SDK core's back-end endpoint of a request.
package endpoints

class Endpoint(val path: String)
