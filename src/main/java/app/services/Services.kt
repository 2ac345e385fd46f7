package app.services

import app.bridge2.Service

/** A key of the services that ServiceRegistry holds. */
interface ServiceType

/** Finds the service registered for a type, or null. */
interface ServiceLookup {
    fun find(type: ServiceType): Service?
}
