// Stand-in for androidx.activity's one-shot runnable slot (the executor of a fully-drawn report):
// the runnable that runs once and is then cleared.
package activity

class RunnableSlot {
    var runnable: Runnable? = null
}
