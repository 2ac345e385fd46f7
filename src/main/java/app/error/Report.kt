package app.error

/** A pigeon message class that ResultHandler's arm 21 carries. */
class Report
