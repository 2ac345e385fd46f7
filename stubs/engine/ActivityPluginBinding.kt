// Stand-in for the Flutter embedding's ActivityPluginBinding: the activity a plug-in is bound to.
package engine

import android.app.Activity

class ActivityPluginBinding(val activity: Activity)
