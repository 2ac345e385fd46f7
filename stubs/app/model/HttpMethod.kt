// Stand-in for the purchases SDK core's back-end request methods.
package app.model

enum class HttpMethod { GET, POST }
