package firebase.bridge

/** A pigeon message class that app.error.ErrorReportHandler's default arm carries. */
class Event
