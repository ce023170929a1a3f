/*
 * Requires implementers to expose a ContainerBinding as the binding property.
 */
package app.champion.view

import app.composition.ui.ContainerBinding

interface BindingHolder {
    val binding: ContainerBinding
}
