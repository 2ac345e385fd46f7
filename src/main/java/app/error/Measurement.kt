package app.error

/** A pigeon message class that ErrorReportHandler's arms 3, 4, 6 and 12-14 carry. */
class Measurement
