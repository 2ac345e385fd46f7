// Stand-in for Compose's MutatePriority: how strongly a scroll or drag holds its state.
package androidx.compose.foundation

enum class MutatePriority { Default, UserInput, PreventUserInput }
