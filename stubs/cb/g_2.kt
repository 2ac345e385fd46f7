// Firestore's executor holder under its obfuscated name.
package cb

import java.util.concurrent.Executor

class g_2(@JvmField val a: Executor)
