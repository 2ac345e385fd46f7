// Stand-in for geolocator's notification icon: a resource name and type ("drawable", "mipmap").
package icons

class IconResource(@JvmField val name: String, @JvmField val type: String)
