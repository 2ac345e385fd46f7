// Stand-in for the Flutter embedding's FlutterActivity: the Activity that hosts the Flutter screen.
package hostapp

import android.app.Activity

open class HostActivity : Activity()
