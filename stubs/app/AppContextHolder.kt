// Stand-in for the purchases SDK core's holder of the application context the SDK was configured with.
package app

import android.content.Context

class AppContextHolder(val context: Context)
