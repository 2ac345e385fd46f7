/*
 * Turns a Result into a list and hands it to a ListCallback, with the constructor's caseIndex
 * choosing which of thirty switch branches in invoke runs. Each branch reads Result.value and asks
 * Result.exceptionOf for a Throwable. It then makes one accept call: a three-slot error
 * description on failure, or the success value passed through Lists.ofOne. Branches differ in two
 * ways: whether a DetailedError supplies its own three fields (cases 0 to 24 only), and what the
 * success value becomes, either null whatever the value was, or the value cast to a single type
 * such as Metric, Measurement, Sample, String, PurchasesConfig, Payload, List or Event. invoke
 * changes neither final field, so repeated calls on one instance behave the same.
 */
package app.error;

import android.util.Log;

import collections.Lists;
import kotlin.collections.CollectionsKt;
import runtime.Failure;
import runtime.Result;
import kotlin.Unit;
import firebase.bridge.Event;
import kotlin.jvm.functions.Function1;
import java.util.List;
import replies.ListCallback;
import unnamed.Strings;

/**
 * Hands a {@link Result} to the callback, either as a one-element list holding the
 * value or as a three-element list describing the error.
 */
public final class ErrorReportHandler implements Function1 {

    /**
     * Gets one accept call per invoke, from whichever branch caseIndex selects, unless a cast
     * throws first. The constructor does not check it for null, so a null callback only fails with
     * NullPointerException when a branch reaches accept, after the error list has already been
     * built.
     */
    public final ListCallback callback;

    /**
     * Selects the switch branch in invoke. Values 0 to 28 have their own cases, and any other
     * value, negative ones included, goes to default. For example 29 and -1 both behave as
     * default, which casts a success value to Event and never checks for DetailedError.
     */
    public final int caseIndex;

    /**
     * Nothing is validated here. An out-of-range caseIndex is stored as given and only shows up
     * later as default behaviour inside invoke.
     */
    public ErrorReportHandler(ListCallback listCallback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = listCallback;
    }

    /**
     * Expects obj to be a Result. Any other type throws ClassCastException, and a null throws
     * NullPointerException when .value is read; both happen before the callback is touched. Every
     * branch returns Unit.INSTANCE, so the caller gets no output other than the accept call.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Branches 0 to 24 check for DetailedError before using the generic description, while 25
        // to 28 and default go straight to the generic one. When adding or moving a case, decide
        // which group it belongs to: in the later group a DetailedError is described by class
        // name, toString and stack trace like any other Throwable.
        switch (this.caseIndex) {
            case 0: {
                // The raw value is read once and used twice: for the failure check and, in the
                // typed cases, for the cast that follows.
                Object obj2 = ((Result) obj).value;
                // The failure test rests on this Throwable alone. When it is non-null the branch
                // never inspects the value itself.
                Throwable th = Result.exceptionOf(obj2);
                ListCallback listCallback = this.callback;
                if (th != null) {
                    // A DetailedError carries its own three fields. They are forwarded unformatted
                    // in the order first, second, third, so the receiver sees the same three-slot
                    // shape as the generic path.
                    if (th instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) th;
                        listCallback.accept(CollectionsKt.listOf(detailedError.first, detailedError.second, detailedError.third));
                    } else {
                        // Generic description: simple class name, then toString, then a
                        // Strings.format of the cause and the Log.getStackTraceString text. For an
                        // IllegalStateException with message boom, the first two entries are
                        // IllegalStateException and java.lang.IllegalStateException: boom.
                        // Android's Log.getStackTraceString returns an empty string when an
                        // UnknownHostException is in the cause chain, so in that case the third
                        // entry carries no trace.
                        listCallback.accept(CollectionsKt.listOf(th.getClass().getSimpleName(), th.toString(), Strings.format("Cause: ", ", Stacktrace: ", Log.getStackTraceString(th), th.getCause())));
                    }
                } else {
                    // Case 0 ignores the success value and forwards null. The receiver learns only
                    // that the Result did not fail. Nothing is cast, so no ClassCastException is
                    // possible here.
                    listCallback.accept(Lists.ofOne(null));
                }
                // Unit.INSTANCE is only the Function1 return value; the real output has already
                // gone through accept.
                return Unit.INSTANCE;
            }
            // Failure handling is the same as in case 0. Only the success path differs: the value
            // is cast to Metric, as it also is in cases 2, 5, 7 and 10.
            case 1: {
                Object obj3 = ((Result) obj).value;
                Throwable th2 = Result.exceptionOf(obj3);
                ListCallback listCallback2 = this.callback;
                if (th2 != null) {
                    if (th2 instanceof DetailedError) {
                        DetailedError detailedError2 = (DetailedError) th2;
                        listCallback2.accept(CollectionsKt.listOf(detailedError2.first, detailedError2.second, detailedError2.third));
                    } else {
                        listCallback2.accept(CollectionsKt.listOf(th2.getClass().getSimpleName(), th2.toString(), Strings.format("Cause: ", ", Stacktrace: ", Log.getStackTraceString(th2), th2.getCause())));
                    }
                } else {
                    // A Failure value is replaced with null before the cast, so it passes as a
                    // null Metric. Any other value that is not a Metric makes the cast throw
                    // ClassCastException out of invoke, and accept is then never called.
                    if (obj3 instanceof Failure) {
                        obj3 = null;
                    }
                    // The receiver gets the Metric wrapped by Lists.ofOne, or a wrapped null when
                    // the value was a Failure.
                    listCallback2.accept(Lists.ofOne((Metric) obj3));
                }
                return Unit.INSTANCE;
            }
            // Case 2 matches case 1 in every step, including the Metric cast on success.
            case 2: {
                Object obj4 = ((Result) obj).value;
                Throwable th3 = Result.exceptionOf(obj4);
                ListCallback listCallback3 = this.callback;
                if (th3 != null) {
                    if (th3 instanceof DetailedError) {
                        DetailedError detailedError3 = (DetailedError) th3;
                        listCallback3.accept(CollectionsKt.listOf(detailedError3.first, detailedError3.second, detailedError3.third));
                    } else {
                        listCallback3.accept(CollectionsKt.listOf(th3.getClass().getSimpleName(), th3.toString(), Strings.format("Cause: ", ", Stacktrace: ", Log.getStackTraceString(th3), th3.getCause())));
                    }
                } else {
                    if (obj4 instanceof Failure) {
                        obj4 = null;
                    }
                    // The same Failure-to-null rule as case 1 applies before this Metric cast.
                    listCallback3.accept(Lists.ofOne((Metric) obj4));
                }
                return Unit.INSTANCE;
            }
            // Case 3 changes the success type to Measurement. Cases 4, 6, 12, 13 and 14 use the
            // same type.
            case 3: {
                Object obj5 = ((Result) obj).value;
                Throwable th4 = Result.exceptionOf(obj5);
                ListCallback listCallback4 = this.callback;
                if (th4 != null) {
                    if (th4 instanceof DetailedError) {
                        DetailedError detailedError4 = (DetailedError) th4;
                        listCallback4.accept(CollectionsKt.listOf(detailedError4.first, detailedError4.second, detailedError4.third));
                    } else {
                        listCallback4.accept(CollectionsKt.listOf(th4.getClass().getSimpleName(), th4.toString(), Strings.format("Cause: ", ", Stacktrace: ", Log.getStackTraceString(th4), th4.getCause())));
                    }
                } else {
                    if (obj5 instanceof Failure) {
                        obj5 = null;
                    }
                    // The Measurement cast throws ClassCastException for a value of any other
                    // type. A Failure has already become null by this point and passes the cast.
                    listCallback4.accept(Lists.ofOne((Measurement) obj5));
                }
                return Unit.INSTANCE;
            }
            // Case 4 matches case 3. Holding the Result in a local first makes no difference to
            // the outcome.
            case 4: {
                // As in every case, an argument that is not a Result throws here, before any
                // callback.
                Result result = (Result) obj;
                Object obj6 = result.value;
                Throwable th5 = Result.exceptionOf(obj6);
                ListCallback listCallback5 = this.callback;
                if (th5 != null) {
                    if (th5 instanceof DetailedError) {
                        DetailedError detailedError5 = (DetailedError) th5;
                        listCallback5.accept(CollectionsKt.listOf(detailedError5.first, detailedError5.second, detailedError5.third));
                    } else {
                        listCallback5.accept(CollectionsKt.listOf(th5.getClass().getSimpleName(), th5.toString(), Strings.format("Cause: ", ", Stacktrace: ", Log.getStackTraceString(th5), th5.getCause())));
                    }
                } else {
                    if (obj6 instanceof Failure) {
                        obj6 = null;
                    }
                    // This is the Measurement success path, identical to case 3.
                    listCallback5.accept(Lists.ofOne((Measurement) obj6));
                }
                return Unit.INSTANCE;
            }
            // Case 5 goes back to the Metric success type used by cases 1 and 2.
            case 5: {
                Object obj7 = ((Result) obj).value;
                Throwable th6 = Result.exceptionOf(obj7);
                ListCallback listCallback6 = this.callback;
                if (th6 != null) {
                    if (th6 instanceof DetailedError) {
                        DetailedError detailedError6 = (DetailedError) th6;
                        listCallback6.accept(CollectionsKt.listOf(detailedError6.first, detailedError6.second, detailedError6.third));
                    } else {
                        listCallback6.accept(CollectionsKt.listOf(th6.getClass().getSimpleName(), th6.toString(), Strings.format("Cause: ", ", Stacktrace: ", Log.getStackTraceString(th6), th6.getCause())));
                    }
                } else {
                    if (obj7 instanceof Failure) {
                        obj7 = null;
                    }
                    // A non-Metric, non-Failure value throws ClassCastException here, and no list
                    // reaches the callback.
                    listCallback6.accept(Lists.ofOne((Metric) obj7));
                }
                return Unit.INSTANCE;
            }
            // Case 6 is another Measurement case, with failure handling identical to the rest of
            // cases 0 to 24.
            case 6: {
                Object obj8 = ((Result) obj).value;
                Throwable th7 = Result.exceptionOf(obj8);
                ListCallback listCallback7 = this.callback;
                if (th7 != null) {
                    if (th7 instanceof DetailedError) {
                        DetailedError detailedError7 = (DetailedError) th7;
                        listCallback7.accept(CollectionsKt.listOf(detailedError7.first, detailedError7.second, detailedError7.third));
                    } else {
                        listCallback7.accept(CollectionsKt.listOf(th7.getClass().getSimpleName(), th7.toString(), Strings.format("Cause: ", ", Stacktrace: ", Log.getStackTraceString(th7), th7.getCause())));
                    }
                } else {
                    if (obj8 instanceof Failure) {
                        obj8 = null;
                    }
                    // A Failure arrives here as null; a Measurement arrives as-is.
                    listCallback7.accept(Lists.ofOne((Measurement) obj8));
                }
                return Unit.INSTANCE;
            }
            // Case 7 forwards a Metric on success, the same as cases 1, 2, 5 and 10.
            case 7: {
                Object obj9 = ((Result) obj).value;
                Throwable th8 = Result.exceptionOf(obj9);
                ListCallback listCallback8 = this.callback;
                if (th8 != null) {
                    if (th8 instanceof DetailedError) {
                        DetailedError detailedError8 = (DetailedError) th8;
                        listCallback8.accept(CollectionsKt.listOf(detailedError8.first, detailedError8.second, detailedError8.third));
                    } else {
                        listCallback8.accept(CollectionsKt.listOf(th8.getClass().getSimpleName(), th8.toString(), Strings.format("Cause: ", ", Stacktrace: ", Log.getStackTraceString(th8), th8.getCause())));
                    }
                } else {
                    if (obj9 instanceof Failure) {
                        obj9 = null;
                    }
                    // This is the same Metric cast, preceded by the Failure-to-null replacement.
                    listCallback8.accept(Lists.ofOne((Metric) obj9));
                }
                return Unit.INSTANCE;
            }
            // Cases 8 and 9 drop the success value and forward null, like case 0. There is no
            // Failure check because nothing is cast.
            case 8: {
                Object obj10 = ((Result) obj).value;
                Throwable th9 = Result.exceptionOf(obj10);
                ListCallback listCallback9 = this.callback;
                if (th9 != null) {
                    if (th9 instanceof DetailedError) {
                        DetailedError detailedError9 = (DetailedError) th9;
                        listCallback9.accept(CollectionsKt.listOf(detailedError9.first, detailedError9.second, detailedError9.third));
                    } else {
                        listCallback9.accept(CollectionsKt.listOf(th9.getClass().getSimpleName(), th9.toString(), Strings.format("Cause: ", ", Stacktrace: ", Log.getStackTraceString(th9), th9.getCause())));
                    }
                } else {
                    // The value is ignored, so even a non-null success value arrives as null.
                    listCallback9.accept(Lists.ofOne(null));
                }
                return Unit.INSTANCE;
            }
            // Case 9 repeats case 8 exactly.
            case 9: {
                Object obj11 = ((Result) obj).value;
                Throwable th10 = Result.exceptionOf(obj11);
                ListCallback listCallback10 = this.callback;
                if (th10 != null) {
                    if (th10 instanceof DetailedError) {
                        DetailedError detailedError10 = (DetailedError) th10;
                        listCallback10.accept(CollectionsKt.listOf(detailedError10.first, detailedError10.second, detailedError10.third));
                    } else {
                        listCallback10.accept(CollectionsKt.listOf(th10.getClass().getSimpleName(), th10.toString(), Strings.format("Cause: ", ", Stacktrace: ", Log.getStackTraceString(th10), th10.getCause())));
                    }
                } else {
                    // Only null is forwarded on success; the Result's value never reaches the
                    // receiver.
                    listCallback10.accept(Lists.ofOne(null));
                }
                return Unit.INSTANCE;
            }
            // Case 10 is the last branch that casts the success value to Metric.
            case 10: {
                Object obj12 = ((Result) obj).value;
                Throwable th11 = Result.exceptionOf(obj12);
                ListCallback listCallback11 = this.callback;
                if (th11 != null) {
                    if (th11 instanceof DetailedError) {
                        DetailedError detailedError11 = (DetailedError) th11;
                        listCallback11.accept(CollectionsKt.listOf(detailedError11.first, detailedError11.second, detailedError11.third));
                    } else {
                        listCallback11.accept(CollectionsKt.listOf(th11.getClass().getSimpleName(), th11.toString(), Strings.format("Cause: ", ", Stacktrace: ", Log.getStackTraceString(th11), th11.getCause())));
                    }
                } else {
                    if (obj12 instanceof Failure) {
                        obj12 = null;
                    }
                    // A Failure becomes null; any other type throws ClassCastException instead of
                    // reaching accept.
                    listCallback11.accept(Lists.ofOne((Metric) obj12));
                }
                return Unit.INSTANCE;
            }
            // Case 11 is the only branch whose success value is cast to Sample.
            case 11: {
                Object obj13 = ((Result) obj).value;
                Throwable th12 = Result.exceptionOf(obj13);
                ListCallback listCallback12 = this.callback;
                if (th12 != null) {
                    if (th12 instanceof DetailedError) {
                        DetailedError detailedError12 = (DetailedError) th12;
                        listCallback12.accept(CollectionsKt.listOf(detailedError12.first, detailedError12.second, detailedError12.third));
                    } else {
                        listCallback12.accept(CollectionsKt.listOf(th12.getClass().getSimpleName(), th12.toString(), Strings.format("Cause: ", ", Stacktrace: ", Log.getStackTraceString(th12), th12.getCause())));
                    }
                } else {
                    if (obj13 instanceof Failure) {
                        obj13 = null;
                    }
                    // A Failure becomes null and passes this cast. A value of any other type
                    // throws ClassCastException before accept.
                    listCallback12.accept(Lists.ofOne((Sample) obj13));
                }
                return Unit.INSTANCE;
            }
            // Cases 12, 13 and 14 all forward a Measurement, like cases 3, 4 and 6.
            case 12: {
                Object obj14 = ((Result) obj).value;
                Throwable th13 = Result.exceptionOf(obj14);
                ListCallback listCallback13 = this.callback;
                if (th13 != null) {
                    if (th13 instanceof DetailedError) {
                        DetailedError detailedError13 = (DetailedError) th13;
                        listCallback13.accept(CollectionsKt.listOf(detailedError13.first, detailedError13.second, detailedError13.third));
                    } else {
                        listCallback13.accept(CollectionsKt.listOf(th13.getClass().getSimpleName(), th13.toString(), Strings.format("Cause: ", ", Stacktrace: ", Log.getStackTraceString(th13), th13.getCause())));
                    }
                } else {
                    if (obj14 instanceof Failure) {
                        obj14 = null;
                    }
                    // The Measurement cast follows the same Failure-to-null step as the other
                    // Measurement cases.
                    listCallback13.accept(Lists.ofOne((Measurement) obj14));
                }
                return Unit.INSTANCE;
            }
            // Case 13 is identical to case 12.
            case 13: {
                Object obj15 = ((Result) obj).value;
                Throwable th14 = Result.exceptionOf(obj15);
                ListCallback listCallback14 = this.callback;
                if (th14 != null) {
                    if (th14 instanceof DetailedError) {
                        DetailedError detailedError14 = (DetailedError) th14;
                        listCallback14.accept(CollectionsKt.listOf(detailedError14.first, detailedError14.second, detailedError14.third));
                    } else {
                        listCallback14.accept(CollectionsKt.listOf(th14.getClass().getSimpleName(), th14.toString(), Strings.format("Cause: ", ", Stacktrace: ", Log.getStackTraceString(th14), th14.getCause())));
                    }
                } else {
                    if (obj15 instanceof Failure) {
                        obj15 = null;
                    }
                    // A Failure still turns into null here, so the receiver cannot tell it from a
                    // null success value.
                    listCallback14.accept(Lists.ofOne((Measurement) obj15));
                }
                return Unit.INSTANCE;
            }
            // Case 14 is the last Measurement branch.
            case 14: {
                Object obj16 = ((Result) obj).value;
                Throwable th15 = Result.exceptionOf(obj16);
                ListCallback listCallback15 = this.callback;
                if (th15 != null) {
                    if (th15 instanceof DetailedError) {
                        DetailedError detailedError15 = (DetailedError) th15;
                        listCallback15.accept(CollectionsKt.listOf(detailedError15.first, detailedError15.second, detailedError15.third));
                    } else {
                        listCallback15.accept(CollectionsKt.listOf(th15.getClass().getSimpleName(), th15.toString(), Strings.format("Cause: ", ", Stacktrace: ", Log.getStackTraceString(th15), th15.getCause())));
                    }
                } else {
                    if (obj16 instanceof Failure) {
                        obj16 = null;
                    }
                    // This is the same Measurement cast. The failure path above has already
                    // covered a non-null Throwable.
                    listCallback15.accept(Lists.ofOne((Measurement) obj16));
                }
                return Unit.INSTANCE;
            }
            // Case 15 forwards the success value as a String; cases 17 and 19 do the same.
            case 15: {
                Object obj17 = ((Result) obj).value;
                Throwable th16 = Result.exceptionOf(obj17);
                ListCallback listCallback16 = this.callback;
                if (th16 != null) {
                    if (th16 instanceof DetailedError) {
                        DetailedError detailedError16 = (DetailedError) th16;
                        listCallback16.accept(CollectionsKt.listOf(detailedError16.first, detailedError16.second, detailedError16.third));
                    } else {
                        listCallback16.accept(CollectionsKt.listOf(th16.getClass().getSimpleName(), th16.toString(), Strings.format("Cause: ", ", Stacktrace: ", Log.getStackTraceString(th16), th16.getCause())));
                    }
                } else {
                    if (obj17 instanceof Failure) {
                        obj17 = null;
                    }
                    // A Failure becomes null, so the receiver gets a wrapped null rather than a
                    // failure marker. A non-String value throws ClassCastException.
                    listCallback16.accept(Lists.ofOne((String) obj17));
                }
                return Unit.INSTANCE;
            }
            // Case 16 is the only branch that casts its success value to PurchasesConfig.
            case 16: {
                Object obj18 = ((Result) obj).value;
                Throwable th17 = Result.exceptionOf(obj18);
                ListCallback listCallback17 = this.callback;
                if (th17 != null) {
                    if (th17 instanceof DetailedError) {
                        DetailedError detailedError17 = (DetailedError) th17;
                        listCallback17.accept(CollectionsKt.listOf(detailedError17.first, detailedError17.second, detailedError17.third));
                    } else {
                        listCallback17.accept(CollectionsKt.listOf(th17.getClass().getSimpleName(), th17.toString(), Strings.format("Cause: ", ", Stacktrace: ", Log.getStackTraceString(th17), th17.getCause())));
                    }
                } else {
                    if (obj18 instanceof Failure) {
                        obj18 = null;
                    }
                    // A Failure becomes null before this cast. Any other type except
                    // PurchasesConfig throws ClassCastException.
                    listCallback17.accept(Lists.ofOne((PurchasesConfig) obj18));
                }
                return Unit.INSTANCE;
            }
            // Case 17 matches case 15, with a String on success.
            case 17: {
                Object obj19 = ((Result) obj).value;
                Throwable th18 = Result.exceptionOf(obj19);
                ListCallback listCallback18 = this.callback;
                if (th18 != null) {
                    if (th18 instanceof DetailedError) {
                        DetailedError detailedError18 = (DetailedError) th18;
                        listCallback18.accept(CollectionsKt.listOf(detailedError18.first, detailedError18.second, detailedError18.third));
                    } else {
                        listCallback18.accept(CollectionsKt.listOf(th18.getClass().getSimpleName(), th18.toString(), Strings.format("Cause: ", ", Stacktrace: ", Log.getStackTraceString(th18), th18.getCause())));
                    }
                } else {
                    if (obj19 instanceof Failure) {
                        obj19 = null;
                    }
                    // This is the same String cast as case 15, after the Failure replacement.
                    listCallback18.accept(Lists.ofOne((String) obj19));
                }
                return Unit.INSTANCE;
            }
            // Case 18 forwards null on success, like cases 0, 8 and 9.
            case 18: {
                Object obj20 = ((Result) obj).value;
                Throwable th19 = Result.exceptionOf(obj20);
                ListCallback listCallback19 = this.callback;
                if (th19 != null) {
                    if (th19 instanceof DetailedError) {
                        DetailedError detailedError19 = (DetailedError) th19;
                        listCallback19.accept(CollectionsKt.listOf(detailedError19.first, detailedError19.second, detailedError19.third));
                    } else {
                        listCallback19.accept(CollectionsKt.listOf(th19.getClass().getSimpleName(), th19.toString(), Strings.format("Cause: ", ", Stacktrace: ", Log.getStackTraceString(th19), th19.getCause())));
                    }
                } else {
                    // The success value is discarded, and only the fact of success reaches the
                    // receiver.
                    listCallback19.accept(Lists.ofOne(null));
                }
                return Unit.INSTANCE;
            }
            // Case 19 is the third String case, identical to cases 15 and 17.
            case 19: {
                Object obj21 = ((Result) obj).value;
                Throwable th20 = Result.exceptionOf(obj21);
                ListCallback listCallback20 = this.callback;
                if (th20 != null) {
                    if (th20 instanceof DetailedError) {
                        DetailedError detailedError20 = (DetailedError) th20;
                        listCallback20.accept(CollectionsKt.listOf(detailedError20.first, detailedError20.second, detailedError20.third));
                    } else {
                        listCallback20.accept(CollectionsKt.listOf(th20.getClass().getSimpleName(), th20.toString(), Strings.format("Cause: ", ", Stacktrace: ", Log.getStackTraceString(th20), th20.getCause())));
                    }
                } else {
                    if (obj21 instanceof Failure) {
                        obj21 = null;
                    }
                    // A String or null reaches the receiver; any other type throws
                    // ClassCastException first.
                    listCallback20.accept(Lists.ofOne((String) obj21));
                }
                return Unit.INSTANCE;
            }
            // Case 20 forwards null on success, like case 18.
            case 20: {
                Object obj22 = ((Result) obj).value;
                Throwable th21 = Result.exceptionOf(obj22);
                ListCallback listCallback21 = this.callback;
                if (th21 != null) {
                    if (th21 instanceof DetailedError) {
                        DetailedError detailedError21 = (DetailedError) th21;
                        listCallback21.accept(CollectionsKt.listOf(detailedError21.first, detailedError21.second, detailedError21.third));
                    } else {
                        listCallback21.accept(CollectionsKt.listOf(th21.getClass().getSimpleName(), th21.toString(), Strings.format("Cause: ", ", Stacktrace: ", Log.getStackTraceString(th21), th21.getCause())));
                    }
                } else {
                    // Nothing from the value is used here, so no cast can fail.
                    listCallback21.accept(Lists.ofOne(null));
                }
                return Unit.INSTANCE;
            }
            // Case 21 is the only branch that casts its success value to Payload.
            case 21: {
                Object obj23 = ((Result) obj).value;
                Throwable th22 = Result.exceptionOf(obj23);
                ListCallback listCallback22 = this.callback;
                if (th22 != null) {
                    if (th22 instanceof DetailedError) {
                        DetailedError detailedError22 = (DetailedError) th22;
                        listCallback22.accept(CollectionsKt.listOf(detailedError22.first, detailedError22.second, detailedError22.third));
                    } else {
                        listCallback22.accept(CollectionsKt.listOf(th22.getClass().getSimpleName(), th22.toString(), Strings.format("Cause: ", ", Stacktrace: ", Log.getStackTraceString(th22), th22.getCause())));
                    }
                } else {
                    if (obj23 instanceof Failure) {
                        obj23 = null;
                    }
                    // A Failure becomes null before the Payload cast. Any other type throws
                    // ClassCastException out of invoke.
                    listCallback22.accept(Lists.ofOne((Payload) obj23));
                }
                return Unit.INSTANCE;
            }
            // Case 22 forwards null on success, the same as case 20.
            case 22: {
                Object obj24 = ((Result) obj).value;
                Throwable th23 = Result.exceptionOf(obj24);
                ListCallback listCallback23 = this.callback;
                if (th23 != null) {
                    if (th23 instanceof DetailedError) {
                        DetailedError detailedError23 = (DetailedError) th23;
                        listCallback23.accept(CollectionsKt.listOf(detailedError23.first, detailedError23.second, detailedError23.third));
                    } else {
                        listCallback23.accept(CollectionsKt.listOf(th23.getClass().getSimpleName(), th23.toString(), Strings.format("Cause: ", ", Stacktrace: ", Log.getStackTraceString(th23), th23.getCause())));
                    }
                } else {
                    // The success value is ignored; only null is forwarded.
                    listCallback23.accept(Lists.ofOne(null));
                }
                return Unit.INSTANCE;
            }
            // Case 23 casts the success value to the raw List type. Only the outer type is
            // checked: the element types are not, so a list of anything passes.
            case 23: {
                Object obj25 = ((Result) obj).value;
                Throwable th24 = Result.exceptionOf(obj25);
                ListCallback listCallback24 = this.callback;
                if (th24 != null) {
                    if (th24 instanceof DetailedError) {
                        DetailedError detailedError24 = (DetailedError) th24;
                        listCallback24.accept(CollectionsKt.listOf(detailedError24.first, detailedError24.second, detailedError24.third));
                    } else {
                        listCallback24.accept(CollectionsKt.listOf(th24.getClass().getSimpleName(), th24.toString(), Strings.format("Cause: ", ", Stacktrace: ", Log.getStackTraceString(th24), th24.getCause())));
                    }
                } else {
                    if (obj25 instanceof Failure) {
                        obj25 = null;
                    }
                    // A Failure becomes null; a value that is not a List throws
                    // ClassCastException.
                    listCallback24.accept(Lists.ofOne((List) obj25));
                }
                return Unit.INSTANCE;
            }
            // Case 24 is the last branch that checks for DetailedError, and it forwards null on
            // success.
            case 24: {
                Object obj26 = ((Result) obj).value;
                Throwable th25 = Result.exceptionOf(obj26);
                ListCallback listCallback25 = this.callback;
                if (th25 != null) {
                    if (th25 instanceof DetailedError) {
                        DetailedError detailedError25 = (DetailedError) th25;
                        listCallback25.accept(CollectionsKt.listOf(detailedError25.first, detailedError25.second, detailedError25.third));
                    } else {
                        listCallback25.accept(CollectionsKt.listOf(th25.getClass().getSimpleName(), th25.toString(), Strings.format("Cause: ", ", Stacktrace: ", Log.getStackTraceString(th25), th25.getCause())));
                    }
                } else {
                    // Only null goes out on success, matching cases 0, 8, 9, 18, 20 and 22.
                    listCallback25.accept(Lists.ofOne(null));
                }
                return Unit.INSTANCE;
            }
            // From case 25 on there is no DetailedError check. A DetailedError here gets the
            // generic class name, toString and stack trace description instead of its own three
            // fields.
            case 25: {
                Object obj27 = ((Result) obj).value;
                Throwable th26 = Result.exceptionOf(obj27);
                ListCallback listCallback26 = this.callback;
                if (th26 != null) {
                    // This generic description is the only failure path in cases 25 to 28 and
                    // default.
                    listCallback26.accept(CollectionsKt.listOf(th26.getClass().getSimpleName(), th26.toString(), Strings.format("Cause: ", ", Stacktrace: ", Log.getStackTraceString(th26), th26.getCause())));
                } else {
                    // Case 25 forwards null on success.
                    listCallback26.accept(Lists.ofOne(null));
                }
                return Unit.INSTANCE;
            }
            // Case 26 matches case 25: generic failure description and null on success.
            case 26: {
                Object obj28 = ((Result) obj).value;
                Throwable th27 = Result.exceptionOf(obj28);
                ListCallback listCallback27 = this.callback;
                if (th27 != null) {
                    listCallback27.accept(CollectionsKt.listOf(th27.getClass().getSimpleName(), th27.toString(), Strings.format("Cause: ", ", Stacktrace: ", Log.getStackTraceString(th27), th27.getCause())));
                } else {
                    listCallback27.accept(Lists.ofOne(null));
                }
                return Unit.INSTANCE;
            }
            // Case 27 repeats case 26 exactly.
            case 27: {
                Object obj29 = ((Result) obj).value;
                Throwable th28 = Result.exceptionOf(obj29);
                ListCallback listCallback28 = this.callback;
                if (th28 != null) {
                    listCallback28.accept(CollectionsKt.listOf(th28.getClass().getSimpleName(), th28.toString(), Strings.format("Cause: ", ", Stacktrace: ", Log.getStackTraceString(th28), th28.getCause())));
                } else {
                    listCallback28.accept(Lists.ofOne(null));
                }
                return Unit.INSTANCE;
            }
            // Case 28 pairs the generic-only failure path with a raw List success cast. It is like
            // case 23 but without the DetailedError check.
            case 28: {
                Object obj30 = ((Result) obj).value;
                Throwable th29 = Result.exceptionOf(obj30);
                ListCallback listCallback29 = this.callback;
                if (th29 != null) {
                    // Even a DetailedError is described here by class name, toString and stack
                    // trace.
                    listCallback29.accept(CollectionsKt.listOf(th29.getClass().getSimpleName(), th29.toString(), Strings.format("Cause: ", ", Stacktrace: ", Log.getStackTraceString(th29), th29.getCause())));
                } else {
                    if (obj30 instanceof Failure) {
                        obj30 = null;
                    }
                    // A Failure becomes null before the raw List cast, and the element types are
                    // not checked.
                    listCallback29.accept(Lists.ofOne((List) obj30));
                }
                return Unit.INSTANCE;
            }
            // Default handles every caseIndex outside 0 to 28. On success it casts to the imported
            // Event type; on failure it uses only the generic description.
            default: {
                Object obj31 = ((Result) obj).value;
                Throwable th30 = Result.exceptionOf(obj31);
                ListCallback listCallback30 = this.callback;
                if (th30 != null) {
                    // No DetailedError check here, the same as cases 25 to 28.
                    listCallback30.accept(CollectionsKt.listOf(th30.getClass().getSimpleName(), th30.toString(), Strings.format("Cause: ", ", Stacktrace: ", Log.getStackTraceString(th30), th30.getCause())));
                } else {
                    if (obj31 instanceof Failure) {
                        obj31 = null;
                    }
                    // A Failure becomes null. A value that is not an Event throws
                    // ClassCastException, and then accept is never called.
                    listCallback30.accept(Lists.ofOne((Event) obj31));
                }
                // Every branch ends with its own return of Unit.INSTANCE, so no code runs after
                // the switch.
                return Unit.INSTANCE;
            }
        }
    }
}
