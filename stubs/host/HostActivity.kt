// The Flutter embedding's FlutterActivity under the name the share plug-in uses.
package host

typealias HostActivity = hostapp.HostActivity
