// The other name of the purchases SDK's merged task (o1/b_2.kt makes d_2(4, viewModel, onAllPlansClick)).
package v1

typealias d_2 = purchases.internal.ActionTask
