package app.result

/** The App Check host API that FirebaseAppCheckHostApi serves; AppCheckPlugin is its one implementation. */
interface AppCheckApi
