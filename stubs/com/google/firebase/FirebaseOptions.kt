// Stand-in for Firebase core's FirebaseOptions: the project a FirebaseApp talks to.
package com.google.firebase

import android.content.Context

class FirebaseOptions(val apiKey: String, val applicationId: String, val projectId: String?) {
    companion object {
        /** The options from the app's google_api_key, google_app_id and project_id strings, or null without an app id. */
        @JvmStatic
        fun fromResource(context: Context): FirebaseOptions? {
            fun string(name: String): String? =
                context.resources.getIdentifier(name, "string", context.packageName).takeIf { it != 0 }?.let(context::getString)
            return FirebaseOptions(string("google_api_key") ?: return null, string("google_app_id") ?: return null, string("project_id"))
        }
    }
}
