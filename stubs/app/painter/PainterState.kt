// Stand-in for Coil's states of an image painter: nothing to load, loading, or a result (the image
// decoded, or the error it ended with).
package app.painter

sealed interface PainterState

object EmptyState : PainterState

object LoadingState : PainterState

class ResultState(val result: imaging.ImageResult) : PainterState
