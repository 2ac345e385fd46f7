// The Flutter loader's native library loading settings (ReLinker's) under the merged name, made by kind.
package nativeloading

class LoaderSettings(@JvmField val kind: Int)
