package app.bridge2

/** A service that ServiceRegistry finds by its type; nothing calls a member of it. */
interface Service
