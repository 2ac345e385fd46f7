// The scope a Compose platform text input session starts in, under its obfuscated name; no member
// of it is called.
package i0

interface u_2
