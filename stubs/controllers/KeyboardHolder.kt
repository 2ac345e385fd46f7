// What holds the software keyboard controller, under the name the code uses.
package controllers

interface KeyboardHolder {
    val controller: keyboard.SoftKeyboardController
}
