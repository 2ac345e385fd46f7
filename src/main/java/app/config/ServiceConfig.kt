package app.config

import app.bridge2.s_2
import app.services.ServiceType

/** The services, by type, that a ServiceRegistry is built from. */
interface ServiceConfig {
    val services: Map<ServiceType, s_2>
}
