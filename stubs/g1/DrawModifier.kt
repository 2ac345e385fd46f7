// Compose's draw modifier under the name the code uses: it draws in a content draw scope.
package g1

interface DrawModifier {
    fun draw(scope: b2.k0_2)
}
