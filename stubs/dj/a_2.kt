// kotlinx.coroutines' BufferOverflow under its obfuscated name.
package dj

typealias a_2 = kotlinx.coroutines.channels.BufferOverflow
