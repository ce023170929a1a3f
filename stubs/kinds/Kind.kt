package kinds

/**
 * Stand-in for Arrow's higher-kinded marker `Kind<F, A>` (arrow.Kind, dropped from the served
 * arrow-core 1.2.4): a value of A inside the context F.
 */
interface Kind<out F, out A>
