// Stand-in for the purchases SDK core's Galaxy Store billing mode.
package bd

enum class GalaxyBillingMode { PRODUCTION, TEST, ALWAYS_FAIL }
