package app.error

/** A pigeon message class that ErrorReportHandler's arm 16 carries. */
class PurchasesConfig
