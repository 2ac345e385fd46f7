// Stand-in for a Flutter platform-plug-in class under its obfuscated name, which ads/TaskRunner
// kind 19 posts as e(false). No caller settles what it is, so it has the plainest form that call
// compiles against.
package io.flutter.plugin.platform

open class s_2 {
    open fun e(enabled: Boolean) {}
}
