// Stand-in for Coil's failed state of an image painter: the error result it ended with.
package g6

class Error(val result: imaging.ImageResult.Error)
