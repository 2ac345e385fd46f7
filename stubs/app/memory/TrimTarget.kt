// Stand-in for what a memory trim may release in the background; it asks for nothing.
package app.memory

interface TrimTarget
