// Stand-in for the purchases SDK core's Galaxy Store billing mode.
package bd

enum class c_2 { PRODUCTION, TEST, ALWAYS_FAIL }
