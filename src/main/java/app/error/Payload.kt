package app.error

/** A pigeon message class that the replies of ResultHandler's arms 8-27 carry. */
class Payload
