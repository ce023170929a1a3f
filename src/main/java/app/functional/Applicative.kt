/*
 * Marker interface that adds nothing to ApplicativeCore; the zip and zip3 extensions hang on it.
 */
package app.functional

interface Applicative<F> : ApplicativeCore<F>
