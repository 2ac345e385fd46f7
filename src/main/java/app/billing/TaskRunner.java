/*
 * Runs one deferred callback, chosen by kind, on a target and payload captured at construction, so
 * the work can be posted as a Runnable. Kind 0 hands a received message to a stream, and kinds 1
 * and 2 deliver activity results through a registry. Kind 3 passes a message to a handler, and any
 * other kind, including the 4 set by the plugin constructor, finishes a device disconnect. Target
 * and payload must have the types the chosen branch casts them to.
 */
package app.billing;

import android.content.Intent;
import android.content.IntentSender;
import android.util.Log;

import app.dispatch.ParseAccumulator;
import logging.DebugLog;
import messaging.MessageHandler;
import messaging.MessageHolder;

public final class TaskRunner
implements Runnable {

    public final Object target;

    /**
     * Arg is a sequence number, request code, message code or device id, depending on kind.
     */
    public final int arg;

    public final int kind;

    public final Object payload;

    public TaskRunner(Object target, int arg, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.payload = payload;
    }

    public TaskRunner(oh.BluetoothPlugin plugin, reply.MethodResult result, int arg) {
        this.kind = 4;
        this.target = plugin;
        this.payload = result;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // kind selects which deferred callback this runner executes
        switch (this.kind) {
            // Reports success to the caller before dropping the device's link entry and logging
            // the disconnect.
            default: {
                oh.BluetoothPlugin plugin = (oh.BluetoothPlugin)this.target;
                reply.MethodResult result = (reply.MethodResult)this.payload;
                int deviceId = this.arg;
                result.success(null);
                ((oh.BluetoothState)plugin.stateHolder.state).links.remove(deviceId);
                Log.d("FlutterBluePlugin", "Disconnected (id: " + deviceId + ")");
                return;
            }
            case 3: {
                ((MessageHandler)((MessageHolder)this.target).handler).handleMessage(this.arg, this.payload);
                return;
            }
            case 2: {
                c.ActivityResultRegistry registry = (c.ActivityResultRegistry)this.target;
                IntentSender.SendIntentException sendIntentException = (IntentSender.SendIntentException)this.payload;
                int requestCode = this.arg;
                // Delivers result code 0 with the send exception attached as an extra, under the
                // intent-sender request action.
                Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendIntentException);
                registry.dispatchResult(requestCode, 0, intent);
                return;
            }
            case 1: {
                c.ActivityResultRegistry registry = (c.ActivityResultRegistry)this.target;
                Object resultValue = ((dg.SynchronousResult)this.payload).value;
                int requestCode = this.arg;
                String key = (String)registry.rcToKey.get(requestCode);
                // A request code with no mapped key drops the result without any notice.
                if (key != null) {
                    g.e_2 callbackEntry = (g.e_2)registry.keyToCallback.get(key);
                    g.b_2 callback = callbackEntry != null ? callbackEntry.a : null;
                    if (callback == null) {
                        // no callback registered yet: keep the result until one is
                        registry.pendingResults.remove(key);
                        registry.parsedPendingResults.put(key, resultValue);
                    } else if (registry.launchedKeys.remove(key)) {
                        callback.c(resultValue);
                    }
                }
                return;
            }
            case 0: 
        }
        DataStream stream = (DataStream)((ParseAccumulator)this.target).stream;
        Object message = this.payload;
        int sequence = this.arg;
        boolean debugEnabled = DebugLog.isEnabled();
        String format = "(%x) Stream received (%s): %s";
        if (debugEnabled) {
            DebugLog.log(1, stream.getClass().getSimpleName(), format, System.identityHashCode(stream), sequence, message);
        }
        // Sequence 1 marks the first message; every other value, including 0, goes to the
        // next-message handler.
        if (sequence == 1) {
            stream.onFirstMessage(message);
        } else {
            stream.onNextMessage(message);
        }
    }
}
