package app.error

/** A pigeon message class that ErrorReportHandler's arm 11 carries. */
class Sample
