/*
 * Shows the compositions passed in its arguments as a vertical list with dividers. It reuses the
 * champion traits list layout, whose root is a RecyclerView.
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
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.model.Composition

class CompositionsFragment : Fragment(R.layout.fragment_champion_details_traits) {

    /**
     * The factory casts the layout's root view to RecyclerView. That layout must keep a
     * RecyclerView as its root, or binding fails with ClassCastException.
     */
    private val binding: TraitListBinding by viewBinding(CompositionsBindingFactory)
    /**
     * Lazy, so one adapter serves every view this fragment creates. The configurer holds this
     * fragment for row-tap navigation.
     */
    private val adapter by lazy { createListAdapter(CompositionsAdapterConfigurer(this)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.adapter = adapter
        binding.root.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        // Orientation 1 is DividerItemDecoration.VERTICAL, which draws dividers between stacked
        // rows.
        binding.root.addItemDecoration(DividerItemDecoration(requireContext(), 1))

        @Suppress("UNCHECKED_CAST")
        val compositions: List<Composition> = requireArguments().getSerializable("compositions")
                as ArrayList<Composition>

        adapter.submitList(compositions)
    }

    private object CompositionsBindingFactory : (View) -> TraitListBinding {
        override fun invoke(view: View): TraitListBinding = TraitListBinding(view as RecyclerView)
    }

    companion object
}
