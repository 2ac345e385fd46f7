package app.error

/** A pigeon message class that the replies of ResultHandler's arms 8-27 and ErrorReportHandler's arm 21 carry. */
class Payload
