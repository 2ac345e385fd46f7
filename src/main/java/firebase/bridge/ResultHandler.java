/*
 * Turns the Result of an asynchronous call into a list reply, choosing the reply shape by a case
 * index fixed at construction. invoke unwraps result.value, asks Result.exceptionOrNull whether it
 * holds an error, and sends exactly one list to the stored ListCallback per call. Errors become a
 * three-element list of code, message and details. Successes become Lists.of applied to the value
 * cast to the case's type, or to null for cases that return nothing. Cases 20, 21 and the default
 * recognise PickerException, cases 1 to 19 recognise FlutterError, and case 0 recognises neither.
 */
package firebase.bridge;

import android.util.Log;

import runtime.Result;
import runtime.Failure;
import kotlin.Unit;

import collections.Lists;
import kotlin.collections.CollectionsKt;

import api.FlutterError;
import api.Message;
import api.Record;
import api.Token;

import imagepicker.PickerException;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import replies.ListCallback;

import unnamed.Strings;

/**
 * Implemented as a Kotlin Function1 so it can be passed wherever a one-argument callback is
 * expected; one class serves every reply shape, and caseIndex picks which one.
 */
public final class ResultHandler implements Function1 {
    /**
     * Set once at construction and read on every invoke to pick the branch; being final, it makes
     * one instance always produce the same reply shape.
     */
    public final int caseIndex;
    /**
     * Receives the single reply list built for each invoke call.
     */
    public final ListCallback reply;

    public ResultHandler(ListCallback listCallback, int index) {
        this.caseIndex = index;
        this.reply = listCallback;
    }

    /**
     * Always returns Unit.INSTANCE; the outcome travels only through reply.send, never through the
     * return value.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int index = this.caseIndex;
        // The argument must be a Result; anything else throws ClassCastException here, before any
        // reply is sent, so the callback is never answered.
        Result result = (Result) obj;
        // Every branch repeats the same unwrap, error test and send, and differs only in the
        // success cast and in which error type keeps its own code.
        switch (index) {
            case 0: {
                // The raw value is tested twice, once by exceptionOrNull for an error and again by
                // the instanceof Failure check in the success branch, which turns a failure
                // wrapper into null before the cast so the cast cannot fail on it.
                obj = result.value;
                // A non-null throwable means the call failed, and the success branch is skipped
                // entirely.
                Throwable error = Result.exceptionOrNull(obj);
                ListCallback listCallback = this.reply;
                if (error != null) {
                    // This reply carries no FlutterError code, only the generic error details
                    listCallback.send(CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(error), error.getCause())));
                } else {
                    // Case 0 sends a Payload; a value of any other type throws ClassCastException
                    // at the cast. Example: a Payload p gives Lists.of(p), and a Failure gives
                    // Lists.of(null).
                    listCallback.send(Lists.of((Payload) (obj instanceof Failure ? null : obj)));
                }
                // Each branch returns right after its single send, so no case falls through to the
                // next.
                return Unit.INSTANCE;
            }
            // Cases 1, 3, 7, 10 and 11 carry no result value, so on success they send only a null
            // entry.
            case 1: {
                obj = result.value;
                Throwable error = Result.exceptionOrNull(obj);
                ListCallback listCallback = this.reply;
                if (error != null) {
                    // A FlutterError keeps its own code and message, with null details. Any other
                    // throwable is described by its simple class name, its toString and a details
                    // string built from its stack trace and cause. For example, new
                    // IllegalStateException("boom") gives "IllegalStateException",
                    // "java.lang.IllegalStateException: boom" and that details string.
                    listCallback.send(error instanceof FlutterError ? CollectionsKt.listOf(((FlutterError) error).code, ((FlutterError) error).message, null) : CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(error), error.getCause())));
                } else {
                    // result.value is ignored here, even when it is non-null.
                    listCallback.send(Lists.of(null));
                }
                return Unit.INSTANCE;
            }
            // Cases 2, 8, 9, 14 and 15 reply with a String; a success whose result.value is "abc"
            // sends Lists.of("abc").
            case 2: {
                obj = result.value;
                Throwable error = Result.exceptionOrNull(obj);
                ListCallback listCallback = this.reply;
                if (error != null) {
                    // A FlutterError with code "x" and message "y" produces the list ("x", "y",
                    // null).
                    listCallback.send(error instanceof FlutterError ? CollectionsKt.listOf(((FlutterError) error).code, ((FlutterError) error).message, null) : CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(error), error.getCause())));
                } else {
                    listCallback.send(Lists.of((String) (obj instanceof Failure ? null : obj)));
                }
                return Unit.INSTANCE;
            }
            // Same no-value reply as case 1.
            case 3: {
                obj = result.value;
                Throwable error = Result.exceptionOrNull(obj);
                ListCallback listCallback = this.reply;
                if (error != null) {
                    listCallback.send(error instanceof FlutterError ? CollectionsKt.listOf(((FlutterError) error).code, ((FlutterError) error).message, null) : CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(error), error.getCause())));
                } else {
                    listCallback.send(Lists.of(null));
                }
                return Unit.INSTANCE;
            }
            // Case 4 replies with a byte array.
            case 4: {
                obj = result.value;
                Throwable error = Result.exceptionOrNull(obj);
                ListCallback listCallback = this.reply;
                if (error != null) {
                    listCallback.send(error instanceof FlutterError ? CollectionsKt.listOf(((FlutterError) error).code, ((FlutterError) error).message, null) : CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(error), error.getCause())));
                } else {
                    listCallback.send(Lists.of((byte[]) (obj instanceof Failure ? null : obj)));
                }
                return Unit.INSTANCE;
            }
            // Cases 5 and 12 reply with a Message.
            case 5: {
                obj = result.value;
                Throwable error = Result.exceptionOrNull(obj);
                ListCallback listCallback = this.reply;
                if (error != null) {
                    listCallback.send(error instanceof FlutterError ? CollectionsKt.listOf(((FlutterError) error).code, ((FlutterError) error).message, null) : CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(error), error.getCause())));
                } else {
                    listCallback.send(Lists.of((Message) (obj instanceof Failure ? null : obj)));
                }
                return Unit.INSTANCE;
            }
            // Cases 6 and 13 reply with a Token.
            case 6: {
                obj = result.value;
                Throwable error = Result.exceptionOrNull(obj);
                ListCallback listCallback = this.reply;
                if (error != null) {
                    listCallback.send(error instanceof FlutterError ? CollectionsKt.listOf(((FlutterError) error).code, ((FlutterError) error).message, null) : CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(error), error.getCause())));
                } else {
                    listCallback.send(Lists.of((Token) (obj instanceof Failure ? null : obj)));
                }
                return Unit.INSTANCE;
            }
            // No value, as in case 1.
            case 7: {
                obj = result.value;
                Throwable error = Result.exceptionOrNull(obj);
                ListCallback listCallback = this.reply;
                if (error != null) {
                    listCallback.send(error instanceof FlutterError ? CollectionsKt.listOf(((FlutterError) error).code, ((FlutterError) error).message, null) : CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(error), error.getCause())));
                } else {
                    listCallback.send(Lists.of(null));
                }
                return Unit.INSTANCE;
            }
            // String reply, as in case 2.
            case 8: {
                obj = result.value;
                Throwable error = Result.exceptionOrNull(obj);
                ListCallback listCallback = this.reply;
                if (error != null) {
                    listCallback.send(error instanceof FlutterError ? CollectionsKt.listOf(((FlutterError) error).code, ((FlutterError) error).message, null) : CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(error), error.getCause())));
                } else {
                    listCallback.send(Lists.of((String) (obj instanceof Failure ? null : obj)));
                }
                return Unit.INSTANCE;
            }
            // String reply, as in case 2.
            case 9: {
                obj = result.value;
                Throwable error = Result.exceptionOrNull(obj);
                ListCallback listCallback = this.reply;
                if (error != null) {
                    listCallback.send(error instanceof FlutterError ? CollectionsKt.listOf(((FlutterError) error).code, ((FlutterError) error).message, null) : CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(error), error.getCause())));
                } else {
                    listCallback.send(Lists.of((String) (obj instanceof Failure ? null : obj)));
                }
                return Unit.INSTANCE;
            }
            // No value, as in case 1.
            case 10: {
                obj = result.value;
                Throwable error = Result.exceptionOrNull(obj);
                ListCallback listCallback = this.reply;
                if (error != null) {
                    listCallback.send(error instanceof FlutterError ? CollectionsKt.listOf(((FlutterError) error).code, ((FlutterError) error).message, null) : CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(error), error.getCause())));
                } else {
                    listCallback.send(Lists.of(null));
                }
                return Unit.INSTANCE;
            }
            // No value, as in case 1.
            case 11: {
                obj = result.value;
                Throwable error = Result.exceptionOrNull(obj);
                ListCallback listCallback = this.reply;
                if (error != null) {
                    listCallback.send(error instanceof FlutterError ? CollectionsKt.listOf(((FlutterError) error).code, ((FlutterError) error).message, null) : CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(error), error.getCause())));
                } else {
                    listCallback.send(Lists.of(null));
                }
                return Unit.INSTANCE;
            }
            // Message reply, as in case 5.
            case 12: {
                obj = result.value;
                Throwable error = Result.exceptionOrNull(obj);
                ListCallback listCallback = this.reply;
                if (error != null) {
                    listCallback.send(error instanceof FlutterError ? CollectionsKt.listOf(((FlutterError) error).code, ((FlutterError) error).message, null) : CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(error), error.getCause())));
                } else {
                    listCallback.send(Lists.of((Message) (obj instanceof Failure ? null : obj)));
                }
                return Unit.INSTANCE;
            }
            // Token reply, as in case 6.
            case 13: {
                obj = result.value;
                Throwable error = Result.exceptionOrNull(obj);
                ListCallback listCallback = this.reply;
                if (error != null) {
                    listCallback.send(error instanceof FlutterError ? CollectionsKt.listOf(((FlutterError) error).code, ((FlutterError) error).message, null) : CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(error), error.getCause())));
                } else {
                    listCallback.send(Lists.of((Token) (obj instanceof Failure ? null : obj)));
                }
                return Unit.INSTANCE;
            }
            // String reply, as in case 2.
            case 14: {
                obj = result.value;
                Throwable error = Result.exceptionOrNull(obj);
                ListCallback listCallback = this.reply;
                if (error != null) {
                    listCallback.send(error instanceof FlutterError ? CollectionsKt.listOf(((FlutterError) error).code, ((FlutterError) error).message, null) : CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(error), error.getCause())));
                } else {
                    listCallback.send(Lists.of((String) (obj instanceof Failure ? null : obj)));
                }
                return Unit.INSTANCE;
            }
            // String reply, as in case 2.
            case 15: {
                obj = result.value;
                Throwable error = Result.exceptionOrNull(obj);
                ListCallback listCallback = this.reply;
                if (error != null) {
                    listCallback.send(error instanceof FlutterError ? CollectionsKt.listOf(((FlutterError) error).code, ((FlutterError) error).message, null) : CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(error), error.getCause())));
                } else {
                    listCallback.send(Lists.of((String) (obj instanceof Failure ? null : obj)));
                }
                return Unit.INSTANCE;
            }
            // Case 16 replies with a Record.
            case 16: {
                obj = result.value;
                Throwable error = Result.exceptionOrNull(obj);
                ListCallback listCallback = this.reply;
                if (error != null) {
                    listCallback.send(error instanceof FlutterError ? CollectionsKt.listOf(((FlutterError) error).code, ((FlutterError) error).message, null) : CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(error), error.getCause())));
                } else {
                    listCallback.send(Lists.of((Record) (obj instanceof Failure ? null : obj)));
                }
                return Unit.INSTANCE;
            }
            // Cases 17 to 19 reply with a raw Map; the cast is unchecked, so key and value types
            // are not verified here.
            case 17: {
                obj = result.value;
                Throwable error = Result.exceptionOrNull(obj);
                ListCallback listCallback = this.reply;
                if (error != null) {
                    listCallback.send(error instanceof FlutterError ? CollectionsKt.listOf(((FlutterError) error).code, ((FlutterError) error).message, null) : CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(error), error.getCause())));
                } else {
                    listCallback.send(Lists.of((Map) (obj instanceof Failure ? null : obj)));
                }
                return Unit.INSTANCE;
            }
            case 18: {
                obj = result.value;
                Throwable error = Result.exceptionOrNull(obj);
                ListCallback listCallback = this.reply;
                if (error != null) {
                    listCallback.send(error instanceof FlutterError ? CollectionsKt.listOf(((FlutterError) error).code, ((FlutterError) error).message, null) : CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(error), error.getCause())));
                } else {
                    listCallback.send(Lists.of((Map) (obj instanceof Failure ? null : obj)));
                }
                return Unit.INSTANCE;
            }
            case 19: {
                obj = result.value;
                Throwable error = Result.exceptionOrNull(obj);
                ListCallback listCallback = this.reply;
                if (error != null) {
                    listCallback.send(error instanceof FlutterError ? CollectionsKt.listOf(((FlutterError) error).code, ((FlutterError) error).message, null) : CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(error), error.getCause())));
                } else {
                    listCallback.send(Lists.of((Map) (obj instanceof Failure ? null : obj)));
                }
                return Unit.INSTANCE;
            }
            // Cases 20, 21 and the default test for PickerException instead of FlutterError, so a
            // FlutterError reaching these branches gets the generic class-name description.
            case 20: {
                obj = result.value;
                Throwable error = Result.exceptionOrNull(obj);
                ListCallback listCallback = this.reply;
                if (error != null) {
                    // A PickerException supplies its code and message with null details; any other
                    // throwable gets the generic three-part description.
                    listCallback.send(error instanceof PickerException ? CollectionsKt.listOf(((PickerException) error).code, ((PickerException) error).message, null) : CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(error), error.getCause())));
                } else {
                    // Raw List cast, so element types are not checked here.
                    listCallback.send(Lists.of((List) (obj instanceof Failure ? null : obj)));
                }
                return Unit.INSTANCE;
            }
            case 21: {
                obj = result.value;
                Throwable error = Result.exceptionOrNull(obj);
                ListCallback listCallback = this.reply;
                if (error != null) {
                    listCallback.send(error instanceof PickerException ? CollectionsKt.listOf(((PickerException) error).code, ((PickerException) error).message, null) : CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(error), error.getCause())));
                } else {
                    listCallback.send(Lists.of((List) (obj instanceof Failure ? null : obj)));
                }
                return Unit.INSTANCE;
            }
            // Takes every index outside 0 to 21, negative ones included, and gives it the
            // List-shaped reply with PickerException handling.
            default: {
                obj = result.value;
                Throwable error = Result.exceptionOrNull(obj);
                ListCallback listCallback = this.reply;
                if (error != null) {
                    listCallback.send(error instanceof PickerException ? CollectionsKt.listOf(((PickerException) error).code, ((PickerException) error).message, null) : CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(error), error.getCause())));
                } else {
                    listCallback.send(Lists.of((List) (obj instanceof Failure ? null : obj)));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
