// The Flutter loader's native library locator (ReLinker's) under the merged name, made by kind.
package nativelibs

class LibraryLocator(@JvmField val kind: Int)
