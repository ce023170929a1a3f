package app.composition.filter

import androidx.fragment.app.Fragment

/**
 * The page that CompositionTabsAdapter puts on each of the search tabs: an empty fragment.
 */
class TemporaryCompostionFragment : Fragment()
