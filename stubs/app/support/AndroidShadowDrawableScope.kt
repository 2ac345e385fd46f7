// A shadow's draw scope (see app/binding/Plain.kt: its family no caller settles).
package app.support

class AndroidShadowDrawableScope
