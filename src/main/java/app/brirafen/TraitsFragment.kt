/*
 * Shows the traits passed in its arguments as a vertical list with dividers, in a layout whose
 * root is a RecyclerView.
 */
package app.brirafen

import android.os.Bundle
import android.view.View
import com.solvirex.tacter.tft.base.viewbinding.viewBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.createListAdapter
import com.solvirex.tacter.tft.databinding.FragmentChampionDetailsTraitsBinding as TraitListBinding
import app.tft.comp.Trait
import com.solvirex.tacter.tft.R

class TraitsFragment : Fragment(R.layout.fragment_champion_details_traits) {

    private val binding: TraitListBinding by viewBinding(TraitsBindingFactory)
    private val adapter by lazy { createListAdapter(TraitsAdapterConfigurer) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads the arguments before wiring the list, so a missing "traits" entry fails at once.
        // requireArguments throws if there are no arguments, and the cast throws if the key is
        // absent.
        @Suppress("UNCHECKED_CAST")
        val traits: List<Trait> = requireArguments().getSerializable("traits") as ArrayList<Trait>

        binding.root.adapter = adapter
        binding.root.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.root.addItemDecoration(DividerItemDecoration(requireContext(), 1))

        adapter.submitList(traits)
    }

    private object TraitsBindingFactory : (View) -> TraitListBinding {
        /**
         * Casts the root to RecyclerView, so the layout must keep a RecyclerView as its root.
         */
        override fun invoke(view: View): TraitListBinding = TraitListBinding(view as RecyclerView)
    }

    companion object
}
