// Stand-in for the purchases SDK core's diagnostics of a store feature that is missing.
package reporting

enum class ErrorType { PRODUCT_DETAILS_NOT_SUPPORTED }
