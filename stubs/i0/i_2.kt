// Compose's text field cursor animation state under the obfuscated name the compiled code uses.
// The cursor blinks nowhere here; no member of it is read.
package i0

class i_2
