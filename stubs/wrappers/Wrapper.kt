// Stand-in for a purchases SDK core value holder: content holds its value.
package wrappers

class Wrapper(val content: Lazy<Any?>)
