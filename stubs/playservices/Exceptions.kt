// Stand-ins for Play services' errors when the advertising identifier is asked for: the services are missing, or need repairing.
package playservices

class ServiceException(message: String?) : Exception(message)

class RepairableException(message: String?) : Exception(message)
