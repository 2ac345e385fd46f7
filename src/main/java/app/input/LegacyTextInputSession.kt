/*
 * Connects a text input modifier node to the input method: startInput launches an input session in
 * the node's coroutine scope, and while adapter is set, updateState, updateTextLayoutResult and
 * notifyFocusedRect forward text, selection, layout and focus changes to it and its open sessions.
 * Once adapter is null, those calls return without effect. stopInput cancels the running launch,
 * and unregisterModifierNode clears the node so later starts do nothing.
 */
package app.input

import android.graphics.Rect
import androidx.compose.ui.geometry.Rect as ComposeRect
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.EditCommand
import app.flags.TextInputFlags
import app.ime.toExtractedText
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Platform text input service that passes state and layout changes from the text input modifier
 * node on to the input method.
 */
public class LegacyTextInputSession : PlatformTextInputService {
    /**
     * Text input modifier node that currently requests input.
     */
    public var modifierNode: LegacyTextInputNode? = null

    /**
     * The launch started by launchInputSession; stopInput cancels it and a new launch replaces it.
     */
    private var job: Job? = null

    /**
     * The session's editor adapter; while it is null, this session is dead.
     */
    public var adapter: LegacyTextInputAdapter? = null

    /**
     * Null until [getOrCreateChannel] creates it.
     */
    private var channel: MutableSharedFlow<Unit>? = null

    /**
     * Stores the latest layout data in the adapter's cursor anchor tracker under its lock, and
     * recomputes cursor anchor info right away only when monitoring is on or an immediate update
     * was asked for; otherwise the stored data waits for a later update.
     */
    override fun updateTextLayoutResult(
        textFieldValue: TextFieldValue,
        offsetMapping: OffsetMapping,
        textLayoutResult: TextLayoutResult,
        textFieldToRootTransform: (Matrix) -> Unit,
        innerTextFieldBounds: ComposeRect,
        decorationBoxBounds: ComposeRect
    ) {
        val adapter = this.adapter
        if (adapter == null) {
            return // this session is dead
        }

        with(adapter.cursorAnchorInfoTracker) {
            synchronized(lock) {
                this.textFieldValue = textFieldValue
                this.offsetMapping = offsetMapping
                this.textLayoutResult = textLayoutResult
                this.innerTextFieldBounds = innerTextFieldBounds
                this.decorationBoxBounds = decorationBoxBounds
                if (monitorEnabled || immediateUpdateRequested) {
                    updateCursorAnchorInfo()
                }
            }
        }
    }

    override fun startInput() {
        launchInputSession(null)
    }

    override fun showSoftwareKeyboard() {
        val node = this.modifierNode
        if (node != null) {
            node.currentValueOf(LocalSoftwareKeyboardController)?.show()
        }
    }

    override fun updateState(oldValue: TextFieldValue?, newValue: TextFieldValue) {
        val adapter = this.adapter ?: return  // this session is dead

        // Computed before adapter.state is overwritten below, since it compares the adapter's
        // previous selection and composition with the new ones.
        val needUpdateSelection = !(adapter.state.selection == newValue.selection &&
            adapter.state.composition == newValue.composition)
        adapter.state = newValue
        // Every session reference whose get() returns null is skipped.
        for (i in 0 until adapter.sessions.size) {
            adapter.sessions[i].get()?.state = newValue
        }

        // Clear the layout data held for the previous state.
        with(adapter.cursorAnchorInfoTracker) {
            synchronized(lock) {
                textFieldValue = null
                offsetMapping = null
                textLayoutResult = null
                innerTextFieldBounds = null
                decorationBoxBounds = null
            }
        }

        // Equal values mean only the adapter's stored state may have moved; the selection is
        // reported just when it or the composition differed from what the adapter held, with a
        // missing composition sent as -1 for both ends.
        if (oldValue == newValue) {
            if (needUpdateSelection) {
                val imm = adapter.inputMethodManager
                val selectionStart = newValue.selection.min
                val selectionEnd = newValue.selection.max
                val compositionStart = adapter.state.composition?.min ?: -1
                val compositionEnd = adapter.state.composition?.max ?: -1
                imm.get().updateSelection(imm.view, selectionStart, selectionEnd, compositionStart, compositionEnd)
                return
            }
        } else {
            // Restart input when the text changed, or when only the composition changed.
            if (oldValue != null && (oldValue.text != newValue.text ||
                    oldValue.selection == newValue.selection && oldValue.composition != newValue.composition)
            ) {
                // Reached when the text differs, or when the selection is the same and only the
                // composition differs, since && binds tighter than ||. Example: "ab" to "abc"
                // restarts input; "ab" with the cursor moving from 1 to 2 skips this and updates
                // each session.
                val imm = adapter.inputMethodManager
                imm.get().restartInput(imm.view)
                return
            }
            // Also covers a null oldValue. Inactive sessions keep their old state; active ones get
            // the new state, fresh extracted text when they monitor it, and the new selection and
            // composition.
            for (i in 0 until adapter.sessions.size) {
                val session: InputTextSession? = adapter.sessions[i].get()
                if (session != null) {
                    val state = adapter.state
                    val imm = adapter.inputMethodManager
                    if (session.active) {
                        session.state = state
                        if (session.extractedTextMonitorMode) {
                            val token = session.extractedTextToken
                            val extractedText = state.toExtractedText()
                            imm.get().updateExtractedText(imm.view, token, extractedText)
                        }
                        val compositionStart = state.composition?.min ?: -1
                        val compositionEnd = state.composition?.max ?: -1
                        val selectionStart = state.selection.min
                        val selectionEnd = state.selection.max
                        imm.get().updateSelection(
                            imm.view,
                            selectionStart,
                            selectionEnd,
                            compositionStart,
                            compositionEnd
                        )
                    }
                }
            }
        }
    }

    /**
     * Rounds each edge to the nearest pixel, so a left of 10.5 becomes 11 and 10.4 becomes 10, and
     * keeps the result on the adapter.
     */
    override fun notifyFocusedRect(rect: ComposeRect) {
        val adapter = this.adapter ?: return  // this session is dead.

        adapter.focusedRect = Rect(
            rect.left.roundToInt(),
            rect.top.roundToInt(),
            rect.right.roundToInt(),
            rect.bottom.roundToInt()
        )

        // Request the rectangle only while no input session is open.
        if (adapter.sessions.isEmpty()) {
            val focusedRect = adapter.focusedRect
            if (focusedRect != null) {
                // Passes a copy so the view gets its own Rect rather than the stored focusedRect.
                adapter.view.requestRectangleOnScreen(Rect(focusedRect))
            }
        }
    }

    override fun stopInput() {
        job?.cancel()
        job = null

        // This may create the channel when the flag allows it and none exists yet; with the flag
        // off it stays null and nothing is reset.
        val mChannel = getOrCreateChannel()
        mChannel?.resetReplayCache()
    }

    override fun startInput(
        value: TextFieldValue,
        imeOptions: ImeOptions,
        onEditCommand: (List<EditCommand>) -> Unit,
        onImeActionPerformed: (ImeAction) -> Unit
    ) {
        // The request runs with the adapter once the session is established, handing it the
        // initial value, this service, the options and both callbacks.
        launchInputSession {
            it.startInput(value, this, imeOptions, onEditCommand, onImeActionPerformed)
        }
    }

    override fun hideSoftwareKeyboard() {
        val node = this.modifierNode
        if (node != null) {
            node.currentValueOf(LocalSoftwareKeyboardController)?.hide()
        }
    }

    /**
     * Returns the channel for input updates, creating it when the flag allows it.
     */
    private fun getOrCreateChannel(): MutableSharedFlow<Unit>? {
        val mChannel = this.channel
        if (mChannel != null) {
            return mChannel
        }
        // The flag is read only while no channel exists; once created, the channel is returned
        // whatever the flag says later.
        if (!TextInputFlags.channelEnabled) {
            return null
        }
        // Keeps a replay of two; when the buffer is full, an emit drops the new value rather than
        // suspending.
        return MutableSharedFlow<Unit>(2, onBufferOverflow = BufferOverflow.DROP_LATEST)
            .also { this.channel = it }
    }

    private fun launchInputSession(initializeRequest: ((LegacyTextInputAdapter) -> Unit)?) {
        // We shouldn't be managing the text field state unless a text input modifier node is in
        // the hierarchy.
        val textInputModifierNode: LegacyTextInputNode = modifierNode ?: return

        // When the node is not attached, job becomes null and no session starts.
        job = if (textInputModifierNode.isAttached) {
            textInputModifierNode.coroutineScope.launch {
                // Cancelling job cancels this launch and the session running inside it.
                textInputModifierNode.establishTextInputSession {
                    textInputModifierNode.runInputSession(initializeRequest, this@LegacyTextInputSession)
                }
            }
        } else {
            null
        }
    }

    /**
     * Called by the text input modifier node when it is detached from the hierarchy.
     */
    public fun unregisterModifierNode(oldModifierNode: LegacyTextInputNode) {
        // Throws IllegalStateException if another node has taken this one's place, so a stale node
        // cannot clear its successor.
        check(modifierNode === oldModifierNode) {
            "Expected textInputModifierNode to be $oldModifierNode but was $modifierNode"
        }
        modifierNode = null
    }
}
