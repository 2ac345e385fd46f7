/*
 * Resolves a service by its type from an insertion-ordered map, returning null when none is
 * registered.
 */
package app.internal.helpers

import app.config.ServiceConfig
import app.services.ServiceLookup
import app.services.ServiceType
import app.bridge2.Service

class ServiceRegistry(
    val services: LinkedHashMap<ServiceType, Service>
): ServiceLookup {

    /**
     * Copies the config's services into a new map owned by this registry.
     */
    constructor(navigationLookup: ServiceConfig) : this(LinkedHashMap(navigationLookup.services))

    override fun find(type: ServiceType): Service? = services[type]

}
