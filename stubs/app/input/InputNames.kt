// Compose text input holders under the names the code uses in this package: the view the input
// method works with, and the root view an input connection is made on.
package app.input

class InstantiateCanvas(val view: android.view.View)

class PositionedPainter(val root: android.view.View)
