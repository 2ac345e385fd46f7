// Stand-in for the Flutter engine's PlatformView: an Android view embedded in the Flutter screen.
package components

interface Component
