/*
 * Turns one result object into the list that a ListCallback receives, with the list's layout
 * chosen by an index fixed at construction. invoke wraps the raw argument with n_2.of and asks
 * n_2.a for a Throwable; a non-null Throwable sends control down the failure branch, and null
 * sends it down the success branch. A failure becomes three entries. They are the fields of an
 * AppError for indices 0 to 5, or of a DetailedError for every other index; any other exception
 * gives its class name, its toString text and a formatted cause and stack trace. A success passes
 * either null or the wrapped value, cast to the type that index expects, through a_2.K before it
 * reaches the callback.
 */
package app.result;

import android.util.Log;

import replies.ListCallback;

import kotlin.Unit;
import ci.m_2;
import ci.n_2;

import app.error.DetailedError;
import app.error.Payload;
import app.error.Report;

import h8.a_2;
import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import unnamed.Strings;

/**
 * A Function1 whose only job is to forward a result to the callback. The return value carries
 * nothing, so everything the receiver learns arrives through ListCallback.onResult. One instance
 * can be invoked any number of times, and each call is handled on its own, because invoke reads
 * only the two final fields and its argument.
 */
public final class ResultHandler  implements Function1<Object, Object> {
    /**
     * Selects the branch of invoke's switch. Cases 0 to 28 are listed explicitly, and any other
     * value, negative ones included, falls into the default branch, which behaves like the Payload
     * cases. The value also decides which exception type gets its own fields reported: AppError
     * for 0 to 5, DetailedError otherwise.
     */
    public final int index;
    /**
     * Receives exactly one onResult call per invoke on every path that completes, whether success
     * or failure. It is never called twice, and nothing here checks it for null, so a null
     * callback fails at the first onResult.
     */
    public final ListCallback callback;

    /**
     * The parameters come in the order callback, then index, which is the reverse of the field
     * declarations. Callers must keep that order. The index is not validated, so an unexpected
     * number silently takes the default branch instead of failing.
     */
    public ResultHandler(ListCallback callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    // Forwards the outcome to the callback: a failure as [type, message, details],
    // a success as a single-element list whose value type depends on the index.
    @Override
    public final Object invoke(Object obj) {
        // The index is copied into a local once, so the switch reads a single value even though
        // the field is final.
        int i = this.index;
        // The same wrapper serves both branches. result.a is first handed to n_2.a to detect a
        // failure and then, on the success path of most cases, read again as the value itself.
        n_2 result = n_2.of(obj);
        ListCallback callback;
        List listOf;
        Throwable exception;
        Object value;
        // Every case has the same two-way shape: failure first, then success. The cases differ
        // only in which exception type is unpacked and in what the success branch passes on. Cases
        // 0, 2, 6, 10, 11, 14, 17, 19, 22, 23, 25 and 28 discard the value and send null; the rest
        // cast result.a to Value, String, Payload, List or Report.
        switch (i) {
            // Index 0 reports only whether the operation succeeded. Whatever result.a holds on
            // success is never read, and a_2.K always receives null.
            case 0:
                // A non-null Throwable is the only test for failure here. A success whose value is
                // itself null still goes down the success branch, because the test looks at the
                // Throwable and not at the value.
                Throwable exception2 = n_2.a(result.a);
                if (exception2 != null) {
                    ListCallback callback2 = this.callback;
                    // Only AppError gets its own fields passed through in the cases for indices 0
                    // to 5. A DetailedError or any other exception thrown for these indices falls
                    // into the generic formatting below, whatever its type.
                    if (exception2 instanceof AppError) {
                        AppError appError = (AppError) exception2;
                        // The third slot is filled with null so that an AppError failure has the
                        // same length as the generic three-string failure. For example, an
                        // AppError whose first and second fields are a code and a message yields
                        // [code, message, null].
                        List listOf2 = CollectionsKt.listOf(appError.first, appError.second, null);
                        callback2.onResult(listOf2);
                    } else {
                        // causeTag is declared before its assignment only because of how the block
                        // is laid out. The two labels are plain literals handed to Strings.format
                        // together with the stack trace and the cause.
                        String causeTag;
                        // The array always has exactly three slots, matching the AppError and
                        // DetailedError lists, so the receiver can read index 0, 1 and 2
                        // regardless of the exception's origin.
                        String[] strArr = new String[3];
                        // getSimpleName drops the package. For example, new
                        // IllegalStateException("closed") gives "IllegalStateException". An
                        // anonymous exception class gives an empty string here.
                        strArr[0] = exception2.getClass().getSimpleName();
                        // Throwable.toString adds the fully qualified class name and, if the
                        // localized message is non-null, ": message". The same
                        // IllegalStateException("closed") therefore gives
                        // "java.lang.IllegalStateException: closed", and one with no message gives
                        // only "java.lang.IllegalStateException".
                        strArr[1] = exception2.toString();
                        // The cause may be null when the exception was created without one. It is
                        // passed to Strings.format as is, so that call has to cope with a null
                        // final argument.
                        Throwable cause = exception2.getCause();
                        causeTag = "Cause: ";
                        String stackTrace = ", Stacktrace: ";
                        // The stack trace text comes from android.util.Log.getStackTraceString for
                        // this exception, which is non-null on this path. That Android helper
                        // returns an empty string when an UnknownHostException appears anywhere in
                        // the cause chain, so the details entry can lack the trace in that case.
                        strArr[2] = Strings.format(causeTag, stackTrace, Log.getStackTraceString(exception2), cause);
                        // The String array is passed as varargs, so listOf spreads it into a
                        // three-element list, not a list that holds one array.
                        callback2.onResult(CollectionsKt.listOf(strArr));
                    }
                } else {
                    callback = this.callback;
                    // The value produced by the operation is ignored and null is handed to a_2.K.
                    // A receiver for index 0 therefore cannot tell successes apart by their value.
                    List<Object> singletonList = a_2.K(null);
                    callback.onResult(singletonList);
                }
                // Every path returns the same Unit.INSTANCE. Success or failure reaches the caller only
                // through the callback, never through this return value.
                return Unit.INSTANCE;
            // Index 1 keeps AppError unpacking on failure, but on success forwards the wrapped
            // value as a Value instead of null.
            case 1:
                // This case reuses the method-level locals exception, callback and listOf, while
                // cases 0 and 2 declare their own. The behaviour is the same either way.
                exception = n_2.a(result.a);
                if (exception != null) {
                    callback = this.callback;
                    if (exception instanceof AppError) {
                        AppError appError = (AppError) exception;
                        listOf = CollectionsKt.listOf(appError.first, appError.second, null);
                        callback.onResult(listOf);
                    } else {
                        String causeTag;
                        String[] strArr = new String[3];
                        strArr[0] = exception.getClass().getSimpleName();
                        strArr[1] = exception.toString();
                        Throwable cause = exception.getCause();
                        causeTag = "Cause: ";
                        String stackTrace = ", Stacktrace: ";
                        strArr[2] = Strings.format(causeTag, stackTrace, Log.getStackTraceString(exception), cause);
                        listOf = CollectionsKt.listOf(strArr);
                        callback.onResult(listOf);
                    }
                } else {
                    // On success result.a is the wrapped value itself. Only this case and the
                    // other typed cases read it; the null-sending cases never do.
                    value = result.a;
                    // An m_2 instance is replaced with null before the cast. Without this step an
                    // m_2 that is not a Value would throw ClassCastException at the cast below.
                    if (value instanceof m_2) {
                        value = null;
                    }
                    // Precondition: on success result.a must be null, an m_2 or a Value. Any other
                    // object makes the cast throw before onResult runs, so the callback would
                    // receive nothing for this call.
                    this.callback.onResult(a_2.K((Value) value));
                    // This return ends the success path early. The return after the if/else is
                    // reached only from the failure branch.
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Index 2 follows the same path as index 0: AppError fields or generic strings on
            // failure, and null on success.
            case 2:
                Throwable exception3 = n_2.a(result.a);
                if (exception3 != null) {
                    ListCallback callback3 = this.callback;
                    if (exception3 instanceof AppError) {
                        AppError appError = (AppError) exception3;
                        List listOf3 = CollectionsKt.listOf(appError.first, appError.second, null);
                        callback3.onResult(listOf3);
                    } else {
                        String causeTag;
                        String[] strArr = new String[3];
                        strArr[0] = exception3.getClass().getSimpleName();
                        strArr[1] = exception3.toString();
                        Throwable cause = exception3.getCause();
                        causeTag = "Cause: ";
                        String stackTrace = ", Stacktrace: ";
                        strArr[2] = Strings.format(causeTag, stackTrace, Log.getStackTraceString(exception3), cause);
                        callback3.onResult(CollectionsKt.listOf(strArr));
                    }
                } else {
                    callback = this.callback;
                    List<Object> singletonList2 = a_2.K(null);
                    callback.onResult(singletonList2);
                }
                return Unit.INSTANCE;
            // Index 3 forwards a String on success. Indices 4 and 5 below use this same sequence
            // of steps, so any change to one of them has to be repeated in the other two to keep
            // the three in step.
            case 3:
                exception = n_2.a(result.a);
                if (exception != null) {
                    callback = this.callback;
                    if (exception instanceof AppError) {
                        AppError appError = (AppError) exception;
                        listOf = CollectionsKt.listOf(appError.first, appError.second, null);
                        callback.onResult(listOf);
                    } else {
                        String causeTag;
                        String[] strArr = new String[3];
                        strArr[0] = exception.getClass().getSimpleName();
                        strArr[1] = exception.toString();
                        Throwable cause = exception.getCause();
                        causeTag = "Cause: ";
                        String stackTrace = ", Stacktrace: ";
                        strArr[2] = Strings.format(causeTag, stackTrace, Log.getStackTraceString(exception), cause);
                        listOf = CollectionsKt.listOf(strArr);
                        callback.onResult(listOf);
                    }
                } else {
                    value = result.a;
                    // As in the Value case, an m_2 becomes null. Since String is final, no m_2 can
                    // pass a String cast, so any m_2 that reached the cast would throw.
                    if (value instanceof m_2) {
                        value = null;
                    }
                    // For example, a success holding "abc" reaches a_2.K as "abc". An m_2 reaches
                    // it as null, and an Integer throws at this cast before the callback runs.
                    this.callback.onResult(a_2.K((String) value));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Index 4 is handled exactly like index 3: the failure triple comes from AppError, and
            // on success a String or null goes through a_2.K.
            case 4:
                exception = n_2.a(result.a);
                if (exception != null) {
                    callback = this.callback;
                    if (exception instanceof AppError) {
                        AppError appError = (AppError) exception;
                        listOf = CollectionsKt.listOf(appError.first, appError.second, null);
                        callback.onResult(listOf);
                    } else {
                        String causeTag;
                        String[] strArr = new String[3];
                        strArr[0] = exception.getClass().getSimpleName();
                        strArr[1] = exception.toString();
                        Throwable cause = exception.getCause();
                        causeTag = "Cause: ";
                        String stackTrace = ", Stacktrace: ";
                        strArr[2] = Strings.format(causeTag, stackTrace, Log.getStackTraceString(exception), cause);
                        listOf = CollectionsKt.listOf(strArr);
                        callback.onResult(listOf);
                    }
                } else {
                    value = result.a;
                    if (value instanceof m_2) {
                        value = null;
                    }
                    this.callback.onResult(a_2.K((String) value));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Index 5 is the last index that unpacks AppError. From index 6 onward the failure
            // branch checks DetailedError instead.
            case 5:
                exception = n_2.a(result.a);
                if (exception != null) {
                    callback = this.callback;
                    if (exception instanceof AppError) {
                        AppError appError = (AppError) exception;
                        listOf = CollectionsKt.listOf(appError.first, appError.second, null);
                        callback.onResult(listOf);
                    } else {
                        String causeTag;
                        String[] strArr = new String[3];
                        strArr[0] = exception.getClass().getSimpleName();
                        strArr[1] = exception.toString();
                        Throwable cause = exception.getCause();
                        causeTag = "Cause: ";
                        String stackTrace = ", Stacktrace: ";
                        strArr[2] = Strings.format(causeTag, stackTrace, Log.getStackTraceString(exception), cause);
                        listOf = CollectionsKt.listOf(strArr);
                        callback.onResult(listOf);
                    }
                } else {
                    value = result.a;
                    if (value instanceof m_2) {
                        value = null;
                    }
                    this.callback.onResult(a_2.K((String) value));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Index 6 is the first case to unpack DetailedError. On success it ignores the value
            // and sends null, like index 0.
            case 6:
                Throwable exception4 = n_2.a(result.a);
                if (exception4 != null) {
                    ListCallback callback4 = this.callback;
                    // Only DetailedError is unpacked from index 6 onward. An AppError raised for
                    // these indices no longer has its fields passed on; it takes the generic
                    // class-name, toString and trace path.
                    if (exception4 instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) exception4;
                        // Unlike AppError, DetailedError supplies all three slots from its own
                        // fields, so the third entry can be non-null. For example, its first,
                        // second and third fields map in order to positions 0, 1 and 2.
                        List listOf4 = CollectionsKt.listOf(detailedError.first, detailedError.second, detailedError.third);
                        callback4.onResult(listOf4);
                    } else {
                        String causeTag;
                        String[] strArr = new String[3];
                        strArr[0] = exception4.getClass().getSimpleName();
                        strArr[1] = exception4.toString();
                        Throwable cause = exception4.getCause();
                        causeTag = "Cause: ";
                        String stackTrace = ", Stacktrace: ";
                        strArr[2] = Strings.format(causeTag, stackTrace, Log.getStackTraceString(exception4), cause);
                        callback4.onResult(CollectionsKt.listOf(strArr));
                    }
                } else {
                    callback = this.callback;
                    List<Object> singletonList3 = a_2.K(null);
                    callback.onResult(singletonList3);
                }
                return Unit.INSTANCE;
            // Index 7 pairs DetailedError failures with a String success value.
            case 7:
                exception = n_2.a(result.a);
                if (exception != null) {
                    callback = this.callback;
                    if (exception instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) exception;
                        listOf = CollectionsKt.listOf(detailedError.first, detailedError.second, detailedError.third);
                        callback.onResult(listOf);
                    } else {
                        String causeTag;
                        String[] strArr = new String[3];
                        strArr[0] = exception.getClass().getSimpleName();
                        strArr[1] = exception.toString();
                        Throwable cause = exception.getCause();
                        causeTag = "Cause: ";
                        String stackTrace = ", Stacktrace: ";
                        strArr[2] = Strings.format(causeTag, stackTrace, Log.getStackTraceString(exception), cause);
                        listOf = CollectionsKt.listOf(strArr);
                        callback.onResult(listOf);
                    }
                } else {
                    value = result.a;
                    if (value instanceof m_2) {
                        value = null;
                    }
                    this.callback.onResult(a_2.K((String) value));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Index 8 forwards a Payload on success, and index 9 repeats it exactly.
            case 8:
                exception = n_2.a(result.a);
                if (exception != null) {
                    callback = this.callback;
                    if (exception instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) exception;
                        listOf = CollectionsKt.listOf(detailedError.first, detailedError.second, detailedError.third);
                        callback.onResult(listOf);
                    } else {
                        String causeTag;
                        String[] strArr = new String[3];
                        strArr[0] = exception.getClass().getSimpleName();
                        strArr[1] = exception.toString();
                        Throwable cause = exception.getCause();
                        causeTag = "Cause: ";
                        String stackTrace = ", Stacktrace: ";
                        strArr[2] = Strings.format(causeTag, stackTrace, Log.getStackTraceString(exception), cause);
                        listOf = CollectionsKt.listOf(strArr);
                        callback.onResult(listOf);
                    }
                } else {
                    value = result.a;
                    if (value instanceof m_2) {
                        value = null;
                    }
                    // Precondition: the success value must be null, an m_2 or a Payload; any other
                    // type throws ClassCastException here before the callback is reached.
                    this.callback.onResult(a_2.K((Payload) value));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Index 9 repeats index 8: DetailedError fields or generic strings on failure, and a
            // Payload or null on success.
            case 9:
                exception = n_2.a(result.a);
                if (exception != null) {
                    callback = this.callback;
                    if (exception instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) exception;
                        listOf = CollectionsKt.listOf(detailedError.first, detailedError.second, detailedError.third);
                        callback.onResult(listOf);
                    } else {
                        String causeTag;
                        String[] strArr = new String[3];
                        strArr[0] = exception.getClass().getSimpleName();
                        strArr[1] = exception.toString();
                        Throwable cause = exception.getCause();
                        causeTag = "Cause: ";
                        String stackTrace = ", Stacktrace: ";
                        strArr[2] = Strings.format(causeTag, stackTrace, Log.getStackTraceString(exception), cause);
                        listOf = CollectionsKt.listOf(strArr);
                        callback.onResult(listOf);
                    }
                } else {
                    value = result.a;
                    if (value instanceof m_2) {
                        value = null;
                    }
                    this.callback.onResult(a_2.K((Payload) value));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Index 10 only signals completion on success: a_2.K receives null, and result.a is
            // read only to look for a failure.
            case 10:
                Throwable exception5 = n_2.a(result.a);
                if (exception5 != null) {
                    ListCallback callback5 = this.callback;
                    if (exception5 instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) exception5;
                        List listOf5 = CollectionsKt.listOf(detailedError.first, detailedError.second, detailedError.third);
                        callback5.onResult(listOf5);
                    } else {
                        String causeTag;
                        String[] strArr = new String[3];
                        strArr[0] = exception5.getClass().getSimpleName();
                        strArr[1] = exception5.toString();
                        Throwable cause = exception5.getCause();
                        causeTag = "Cause: ";
                        String stackTrace = ", Stacktrace: ";
                        strArr[2] = Strings.format(causeTag, stackTrace, Log.getStackTraceString(exception5), cause);
                        callback5.onResult(CollectionsKt.listOf(strArr));
                    }
                } else {
                    callback = this.callback;
                    List<Object> singletonList4 = a_2.K(null);
                    callback.onResult(singletonList4);
                }
                return Unit.INSTANCE;
            // Index 11 also sends null on success, but it does so directly inside the else,
            // without a separate callback local.
            case 11:
                exception = n_2.a(result.a);
                if (exception != null) {
                    callback = this.callback;
                    if (exception instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) exception;
                        listOf = CollectionsKt.listOf(detailedError.first, detailedError.second, detailedError.third);
                        callback.onResult(listOf);
                    } else {
                        String causeTag;
                        String[] strArr = new String[3];
                        strArr[0] = exception.getClass().getSimpleName();
                        strArr[1] = exception.toString();
                        Throwable cause = exception.getCause();
                        causeTag = "Cause: ";
                        String stackTrace = ", Stacktrace: ";
                        strArr[2] = Strings.format(causeTag, stackTrace, Log.getStackTraceString(exception), cause);
                        listOf = CollectionsKt.listOf(strArr);
                        callback.onResult(listOf);
                    }
                } else {
                    // Here result.a is never read on success, so no m_2 check or cast is needed
                    // and this path cannot throw ClassCastException.
                    this.callback.onResult(a_2.K(null));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Index 12 forwards a Payload, the same as indices 8, 9, 13, 16, 27 and the default
            // branch.
            case 12:
                exception = n_2.a(result.a);
                if (exception != null) {
                    callback = this.callback;
                    if (exception instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) exception;
                        listOf = CollectionsKt.listOf(detailedError.first, detailedError.second, detailedError.third);
                        callback.onResult(listOf);
                    } else {
                        String causeTag;
                        String[] strArr = new String[3];
                        strArr[0] = exception.getClass().getSimpleName();
                        strArr[1] = exception.toString();
                        Throwable cause = exception.getCause();
                        causeTag = "Cause: ";
                        String stackTrace = ", Stacktrace: ";
                        strArr[2] = Strings.format(causeTag, stackTrace, Log.getStackTraceString(exception), cause);
                        listOf = CollectionsKt.listOf(strArr);
                        callback.onResult(listOf);
                    }
                } else {
                    value = result.a;
                    if (value instanceof m_2) {
                        value = null;
                    }
                    this.callback.onResult(a_2.K((Payload) value));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Index 13 is one more Payload case, identical to index 12.
            case 13:
                exception = n_2.a(result.a);
                if (exception != null) {
                    callback = this.callback;
                    if (exception instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) exception;
                        listOf = CollectionsKt.listOf(detailedError.first, detailedError.second, detailedError.third);
                        callback.onResult(listOf);
                    } else {
                        String causeTag;
                        String[] strArr = new String[3];
                        strArr[0] = exception.getClass().getSimpleName();
                        strArr[1] = exception.toString();
                        Throwable cause = exception.getCause();
                        causeTag = "Cause: ";
                        String stackTrace = ", Stacktrace: ";
                        strArr[2] = Strings.format(causeTag, stackTrace, Log.getStackTraceString(exception), cause);
                        listOf = CollectionsKt.listOf(strArr);
                        callback.onResult(listOf);
                    }
                } else {
                    value = result.a;
                    if (value instanceof m_2) {
                        value = null;
                    }
                    this.callback.onResult(a_2.K((Payload) value));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Index 14 sends null on success, like indices 6, 10, 17 and 19.
            case 14:
                Throwable exception6 = n_2.a(result.a);
                if (exception6 != null) {
                    ListCallback callback6 = this.callback;
                    if (exception6 instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) exception6;
                        List listOf6 = CollectionsKt.listOf(detailedError.first, detailedError.second, detailedError.third);
                        callback6.onResult(listOf6);
                    } else {
                        String causeTag;
                        String[] strArr = new String[3];
                        strArr[0] = exception6.getClass().getSimpleName();
                        strArr[1] = exception6.toString();
                        Throwable cause = exception6.getCause();
                        causeTag = "Cause: ";
                        String stackTrace = ", Stacktrace: ";
                        strArr[2] = Strings.format(causeTag, stackTrace, Log.getStackTraceString(exception6), cause);
                        callback6.onResult(CollectionsKt.listOf(strArr));
                    }
                } else {
                    callback = this.callback;
                    List<Object> singletonList5 = a_2.K(null);
                    callback.onResult(singletonList5);
                }
                return Unit.INSTANCE;
            // Index 15 is the only case that forwards a List on success.
            case 15:
                exception = n_2.a(result.a);
                if (exception != null) {
                    callback = this.callback;
                    if (exception instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) exception;
                        listOf = CollectionsKt.listOf(detailedError.first, detailedError.second, detailedError.third);
                        callback.onResult(listOf);
                    } else {
                        String causeTag;
                        String[] strArr = new String[3];
                        strArr[0] = exception.getClass().getSimpleName();
                        strArr[1] = exception.toString();
                        Throwable cause = exception.getCause();
                        causeTag = "Cause: ";
                        String stackTrace = ", Stacktrace: ";
                        strArr[2] = Strings.format(causeTag, stackTrace, Log.getStackTraceString(exception), cause);
                        listOf = CollectionsKt.listOf(strArr);
                        callback.onResult(listOf);
                    }
                } else {
                    value = result.a;
                    if (value instanceof m_2) {
                        value = null;
                    }
                    // The cast checks only that the value is a List; its element types are not
                    // checked here. A list of any elements passes the cast, and a mismatch
                    // surfaces only where the receiver reads the elements.
                    this.callback.onResult(a_2.K((List) value));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Index 16 forwards a Payload on success.
            case 16:
                exception = n_2.a(result.a);
                if (exception != null) {
                    callback = this.callback;
                    if (exception instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) exception;
                        listOf = CollectionsKt.listOf(detailedError.first, detailedError.second, detailedError.third);
                        callback.onResult(listOf);
                    } else {
                        String causeTag;
                        String[] strArr = new String[3];
                        strArr[0] = exception.getClass().getSimpleName();
                        strArr[1] = exception.toString();
                        Throwable cause = exception.getCause();
                        causeTag = "Cause: ";
                        String stackTrace = ", Stacktrace: ";
                        strArr[2] = Strings.format(causeTag, stackTrace, Log.getStackTraceString(exception), cause);
                        listOf = CollectionsKt.listOf(strArr);
                        callback.onResult(listOf);
                    }
                } else {
                    value = result.a;
                    if (value instanceof m_2) {
                        value = null;
                    }
                    this.callback.onResult(a_2.K((Payload) value));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Index 17 sends null on success and reports DetailedError failures with all three
            // fields.
            case 17:
                Throwable exception7 = n_2.a(result.a);
                if (exception7 != null) {
                    ListCallback callback7 = this.callback;
                    if (exception7 instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) exception7;
                        List listOf7 = CollectionsKt.listOf(detailedError.first, detailedError.second, detailedError.third);
                        callback7.onResult(listOf7);
                    } else {
                        String causeTag;
                        String[] strArr = new String[3];
                        strArr[0] = exception7.getClass().getSimpleName();
                        strArr[1] = exception7.toString();
                        Throwable cause = exception7.getCause();
                        causeTag = "Cause: ";
                        String stackTrace = ", Stacktrace: ";
                        strArr[2] = Strings.format(causeTag, stackTrace, Log.getStackTraceString(exception7), cause);
                        callback7.onResult(CollectionsKt.listOf(strArr));
                    }
                } else {
                    callback = this.callback;
                    List<Object> singletonList6 = a_2.K(null);
                    callback.onResult(singletonList6);
                }
                return Unit.INSTANCE;
            // Index 18 forwards a String on success.
            case 18:
                exception = n_2.a(result.a);
                if (exception != null) {
                    callback = this.callback;
                    if (exception instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) exception;
                        listOf = CollectionsKt.listOf(detailedError.first, detailedError.second, detailedError.third);
                        callback.onResult(listOf);
                    } else {
                        String causeTag;
                        String[] strArr = new String[3];
                        strArr[0] = exception.getClass().getSimpleName();
                        strArr[1] = exception.toString();
                        Throwable cause = exception.getCause();
                        causeTag = "Cause: ";
                        String stackTrace = ", Stacktrace: ";
                        strArr[2] = Strings.format(causeTag, stackTrace, Log.getStackTraceString(exception), cause);
                        listOf = CollectionsKt.listOf(strArr);
                        callback.onResult(listOf);
                    }
                } else {
                    value = result.a;
                    if (value instanceof m_2) {
                        value = null;
                    }
                    this.callback.onResult(a_2.K((String) value));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Index 19 sends null on success, so the callback sees only whether the call
            // succeeded.
            case 19:
                Throwable exception8 = n_2.a(result.a);
                if (exception8 != null) {
                    ListCallback callback8 = this.callback;
                    if (exception8 instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) exception8;
                        List listOf8 = CollectionsKt.listOf(detailedError.first, detailedError.second, detailedError.third);
                        callback8.onResult(listOf8);
                    } else {
                        String causeTag;
                        String[] strArr = new String[3];
                        strArr[0] = exception8.getClass().getSimpleName();
                        strArr[1] = exception8.toString();
                        Throwable cause = exception8.getCause();
                        causeTag = "Cause: ";
                        String stackTrace = ", Stacktrace: ";
                        strArr[2] = Strings.format(causeTag, stackTrace, Log.getStackTraceString(exception8), cause);
                        callback8.onResult(CollectionsKt.listOf(strArr));
                    }
                } else {
                    callback = this.callback;
                    List<Object> singletonList7 = a_2.K(null);
                    callback.onResult(singletonList7);
                }
                return Unit.INSTANCE;
            // Index 20 forwards a String on success, like 18, 24 and 26.
            case 20:
                exception = n_2.a(result.a);
                if (exception != null) {
                    callback = this.callback;
                    if (exception instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) exception;
                        listOf = CollectionsKt.listOf(detailedError.first, detailedError.second, detailedError.third);
                        callback.onResult(listOf);
                    } else {
                        String causeTag;
                        String[] strArr = new String[3];
                        strArr[0] = exception.getClass().getSimpleName();
                        strArr[1] = exception.toString();
                        Throwable cause = exception.getCause();
                        causeTag = "Cause: ";
                        String stackTrace = ", Stacktrace: ";
                        strArr[2] = Strings.format(causeTag, stackTrace, Log.getStackTraceString(exception), cause);
                        listOf = CollectionsKt.listOf(strArr);
                        callback.onResult(listOf);
                    }
                } else {
                    value = result.a;
                    if (value instanceof m_2) {
                        value = null;
                    }
                    this.callback.onResult(a_2.K((String) value));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Index 21 is the only case that forwards a Report on success.
            case 21:
                exception = n_2.a(result.a);
                if (exception != null) {
                    callback = this.callback;
                    if (exception instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) exception;
                        listOf = CollectionsKt.listOf(detailedError.first, detailedError.second, detailedError.third);
                        callback.onResult(listOf);
                    } else {
                        String causeTag;
                        String[] strArr = new String[3];
                        strArr[0] = exception.getClass().getSimpleName();
                        strArr[1] = exception.toString();
                        Throwable cause = exception.getCause();
                        causeTag = "Cause: ";
                        String stackTrace = ", Stacktrace: ";
                        strArr[2] = Strings.format(causeTag, stackTrace, Log.getStackTraceString(exception), cause);
                        listOf = CollectionsKt.listOf(strArr);
                        callback.onResult(listOf);
                    }
                } else {
                    value = result.a;
                    if (value instanceof m_2) {
                        value = null;
                    }
                    // Precondition: result.a must be null, an m_2 or a Report; an m_2 is turned
                    // into null first, so only a non-Report object of another type makes this cast
                    // throw.
                    this.callback.onResult(a_2.K((Report) value));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Indices 22 and 23 both send null on success, differing from each other only in their
            // local variable names.
            case 22:
                Throwable exception9 = n_2.a(result.a);
                if (exception9 != null) {
                    ListCallback callback9 = this.callback;
                    if (exception9 instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) exception9;
                        List listOf9 = CollectionsKt.listOf(detailedError.first, detailedError.second, detailedError.third);
                        callback9.onResult(listOf9);
                    } else {
                        String causeTag;
                        String[] strArr = new String[3];
                        strArr[0] = exception9.getClass().getSimpleName();
                        strArr[1] = exception9.toString();
                        Throwable cause = exception9.getCause();
                        causeTag = "Cause: ";
                        String stackTrace = ", Stacktrace: ";
                        strArr[2] = Strings.format(causeTag, stackTrace, Log.getStackTraceString(exception9), cause);
                        callback9.onResult(CollectionsKt.listOf(strArr));
                    }
                } else {
                    callback = this.callback;
                    List<Object> singletonList8 = a_2.K(null);
                    callback.onResult(singletonList8);
                }
                return Unit.INSTANCE;
            // Index 23 repeats index 22: the DetailedError triple or the generic strings on
            // failure, and null on success.
            case 23:
                Throwable exception10 = n_2.a(result.a);
                if (exception10 != null) {
                    ListCallback callback10 = this.callback;
                    if (exception10 instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) exception10;
                        List listOf10 = CollectionsKt.listOf(detailedError.first, detailedError.second, detailedError.third);
                        callback10.onResult(listOf10);
                    } else {
                        String causeTag;
                        String[] strArr = new String[3];
                        strArr[0] = exception10.getClass().getSimpleName();
                        strArr[1] = exception10.toString();
                        Throwable cause = exception10.getCause();
                        causeTag = "Cause: ";
                        String stackTrace = ", Stacktrace: ";
                        strArr[2] = Strings.format(causeTag, stackTrace, Log.getStackTraceString(exception10), cause);
                        callback10.onResult(CollectionsKt.listOf(strArr));
                    }
                } else {
                    callback = this.callback;
                    List<Object> singletonList9 = a_2.K(null);
                    callback.onResult(singletonList9);
                }
                return Unit.INSTANCE;
            // Index 24 forwards a String on success.
            case 24:
                exception = n_2.a(result.a);
                if (exception != null) {
                    callback = this.callback;
                    if (exception instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) exception;
                        listOf = CollectionsKt.listOf(detailedError.first, detailedError.second, detailedError.third);
                        callback.onResult(listOf);
                    } else {
                        String causeTag;
                        String[] strArr = new String[3];
                        strArr[0] = exception.getClass().getSimpleName();
                        strArr[1] = exception.toString();
                        Throwable cause = exception.getCause();
                        causeTag = "Cause: ";
                        String stackTrace = ", Stacktrace: ";
                        strArr[2] = Strings.format(causeTag, stackTrace, Log.getStackTraceString(exception), cause);
                        listOf = CollectionsKt.listOf(strArr);
                        callback.onResult(listOf);
                    }
                } else {
                    value = result.a;
                    if (value instanceof m_2) {
                        value = null;
                    }
                    this.callback.onResult(a_2.K((String) value));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Index 25 sends null on success.
            case 25:
                Throwable exception11 = n_2.a(result.a);
                if (exception11 != null) {
                    ListCallback callback11 = this.callback;
                    if (exception11 instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) exception11;
                        List listOf11 = CollectionsKt.listOf(detailedError.first, detailedError.second, detailedError.third);
                        callback11.onResult(listOf11);
                    } else {
                        String causeTag;
                        String[] strArr = new String[3];
                        strArr[0] = exception11.getClass().getSimpleName();
                        strArr[1] = exception11.toString();
                        Throwable cause = exception11.getCause();
                        causeTag = "Cause: ";
                        String stackTrace = ", Stacktrace: ";
                        strArr[2] = Strings.format(causeTag, stackTrace, Log.getStackTraceString(exception11), cause);
                        callback11.onResult(CollectionsKt.listOf(strArr));
                    }
                } else {
                    callback = this.callback;
                    List<Object> singletonList10 = a_2.K(null);
                    callback.onResult(singletonList10);
                }
                return Unit.INSTANCE;
            // Index 26 forwards a String on success.
            case 26:
                exception = n_2.a(result.a);
                if (exception != null) {
                    callback = this.callback;
                    if (exception instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) exception;
                        listOf = CollectionsKt.listOf(detailedError.first, detailedError.second, detailedError.third);
                        callback.onResult(listOf);
                    } else {
                        String causeTag;
                        String[] strArr = new String[3];
                        strArr[0] = exception.getClass().getSimpleName();
                        strArr[1] = exception.toString();
                        Throwable cause = exception.getCause();
                        causeTag = "Cause: ";
                        String stackTrace = ", Stacktrace: ";
                        strArr[2] = Strings.format(causeTag, stackTrace, Log.getStackTraceString(exception), cause);
                        listOf = CollectionsKt.listOf(strArr);
                        callback.onResult(listOf);
                    }
                } else {
                    value = result.a;
                    if (value instanceof m_2) {
                        value = null;
                    }
                    this.callback.onResult(a_2.K((String) value));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Index 27 forwards a Payload on success.
            case 27:
                exception = n_2.a(result.a);
                if (exception != null) {
                    callback = this.callback;
                    if (exception instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) exception;
                        listOf = CollectionsKt.listOf(detailedError.first, detailedError.second, detailedError.third);
                        callback.onResult(listOf);
                    } else {
                        String causeTag;
                        String[] strArr = new String[3];
                        strArr[0] = exception.getClass().getSimpleName();
                        strArr[1] = exception.toString();
                        Throwable cause = exception.getCause();
                        causeTag = "Cause: ";
                        String stackTrace = ", Stacktrace: ";
                        strArr[2] = Strings.format(causeTag, stackTrace, Log.getStackTraceString(exception), cause);
                        listOf = CollectionsKt.listOf(strArr);
                        callback.onResult(listOf);
                    }
                } else {
                    value = result.a;
                    if (value instanceof m_2) {
                        value = null;
                    }
                    this.callback.onResult(a_2.K((Payload) value));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Index 28, like index 11, sends null on success without ever reading result.a.
            case 28:
                exception = n_2.a(result.a);
                if (exception != null) {
                    callback = this.callback;
                    if (exception instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) exception;
                        listOf = CollectionsKt.listOf(detailedError.first, detailedError.second, detailedError.third);
                        callback.onResult(listOf);
                    } else {
                        String causeTag;
                        String[] strArr = new String[3];
                        strArr[0] = exception.getClass().getSimpleName();
                        strArr[1] = exception.toString();
                        Throwable cause = exception.getCause();
                        causeTag = "Cause: ";
                        String stackTrace = ", Stacktrace: ";
                        strArr[2] = Strings.format(causeTag, stackTrace, Log.getStackTraceString(exception), cause);
                        listOf = CollectionsKt.listOf(strArr);
                        callback.onResult(listOf);
                    }
                } else {
                    this.callback.onResult(a_2.K(null));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Reached by any index outside 0 to 28, including negative values. It treats the
            // result like the Payload cases, so a mistyped index still yields output instead of an
            // error, as long as the success value is a Payload, an m_2 or null.
            default:
                exception = n_2.a(result.a);
                if (exception != null) {
                    callback = this.callback;
                    if (exception instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) exception;
                        listOf = CollectionsKt.listOf(detailedError.first, detailedError.second, detailedError.third);
                        callback.onResult(listOf);
                    } else {
                        String causeTag;
                        String[] strArr = new String[3];
                        strArr[0] = exception.getClass().getSimpleName();
                        strArr[1] = exception.toString();
                        Throwable cause = exception.getCause();
                        causeTag = "Cause: ";
                        String stackTrace = ", Stacktrace: ";
                        strArr[2] = Strings.format(causeTag, stackTrace, Log.getStackTraceString(exception), cause);
                        listOf = CollectionsKt.listOf(strArr);
                        callback.onResult(listOf);
                    }
                } else {
                    value = result.a;
                    if (value instanceof m_2) {
                        value = null;
                    }
                    // A success value that is not null, an m_2 or a Payload throws
                    // ClassCastException here, and no callback follows for that call.
                    this.callback.onResult(a_2.K((Payload) value));
                    return Unit.INSTANCE;
                }
                // Reached only after a failure was reported, because the success branch has
                // already returned.
                return Unit.INSTANCE;
        }
    }
}
