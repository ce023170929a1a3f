/*
 * Exposes the caller's parameter map itself as the fields of an "attribution" bundle model.
 */
package analytics

import app.bundle.BundleJsonModel

class AttributionEvent(
    val params: HashMap<String, Any?>
) : BundleJsonModel {

    override val key: String
        get() = "attribution"

    override val fields: Map<String, Any?>
        get() = params
}
