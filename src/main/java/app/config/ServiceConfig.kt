package app.config

import app.bridge2.Service
import app.services.ServiceType

/** The services, by type, that a ServiceRegistry is built from. */
interface ServiceConfig {
    val services: Map<ServiceType, Service>
}
