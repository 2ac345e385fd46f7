package messages

/** The cloud_firestore network calls under the name waitForPendingWrites uses. */
typealias AppRunnable = commands.CommandRunnable
