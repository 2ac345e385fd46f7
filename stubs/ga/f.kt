// Firestore's callTask callable under its obfuscated name: it gives a task.
package ga

fun interface f : java.util.concurrent.Callable<Any?>
