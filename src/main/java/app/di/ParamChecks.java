package app.di;

import interop.jo1;

public final class ParamChecks {
    /** Null-checks three values, each against the parameter name that follows it. */
    public static void checkNonNullPairs(String s1, String n1, String s2, String n2, String s3, String n3) {
        // Checked in argument order: s1, then s2, then s3.
        jo1.f(s1, n1);
        jo1.f(s2, n2);
        jo1.f(s3, n3);
    }
}
