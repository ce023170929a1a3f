package app.filters;

import j$.util.function.Predicate;

import interop.jo1;

/** Matches registry entries whose referent has already been cleared. */
public final class ClearedRefPredicate implements Predicate {
    public static final ClearedRefPredicate INSTANCE = new ClearedRefPredicate();

    @Override // j$.util.function.Predicate
    public final boolean test(Object obj) {
        // Non-Entry arguments throw ClassCastException here.
        RefRegistry.Entry entry = (RefRegistry.Entry) obj;
        jo1.f(entry, "it");
        // True only once the referent is gone.
        return entry.ref.get() == null;
    }
}
