// Compile stand-in for library-internal code (kotlin.coroutines.jvm.internal.SuspendLambda).
package ua;

public abstract class h_2 {
}
