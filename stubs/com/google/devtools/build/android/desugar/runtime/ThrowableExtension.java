/*
 * Stand-in for the desugar runtime's ThrowableExtension, which no registry here serves: only the
 * one member that this project calls.
 */
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {
    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
