package app.error

/** A pigeon message class that ErrorReportHandler's arms 1, 2, 5, 7 and 10 carry. */
class Metric
