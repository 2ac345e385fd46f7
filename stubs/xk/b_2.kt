// okio's File to Path conversion under the obfuscated holder name the resource roots call.
package xk

import okio.Path.Companion.toOkioPath

object b_2 {
    @JvmStatic
    fun b(file: java.io.File): okio.Path = file.toOkioPath()
}
