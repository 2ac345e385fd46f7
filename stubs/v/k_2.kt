// The context menu state under the obfuscated name the compiled code uses: app.menu.ContextMenuState.
package v

typealias k_2 = app.menu.ContextMenuState
