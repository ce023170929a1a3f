/*
 * Reads an ability and a list of stats from the fragment arguments and renders them. The ability's
 * name, image and description go into bound views, and its variables and the stats each fill their
 * own vertical list. Each list adapter comes from a provider object that wraps createListAdapter
 * and is built lazily, on first access inside onViewCreated.
 */
package app.brirafen

import adapters.createListAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.base.viewbinding.FragmentViewBindingDelegate
import com.solvirex.tacter.tft.databinding.FragmentBriraFenStatsBinding
import com.solvirex.tacter.tft.model.BriraFen
import images.loadImage

/**
 * Shows the ability and the stats passed in the arguments
 */
class ChampionAbilityFragment : Fragment(R.layout.fragment_champion_details_stats) {
    
    companion object {
        private val AbilityBinder = FragmentBriraFenStatsBinding::bind
        
        /**
         * Provider objects are typed as functions so they can be handed straight to lazy, which
         * calls invoke once per fragment instance.
         */
        private object VariablesAdapterProvider : () -> ListAdapter<BriraFen.Ability.Variable, *> {
            override fun invoke() = createListAdapter(VariableAdapterConfigurator)
        }
       
        private object StatsAdapterProvider : () -> ListAdapter<BriraFen.Stat, *> {
            override fun invoke() = createListAdapter(StatsAdapterConfigurer)
        }
        
    }
    
    private val binding by FragmentViewBindingDelegate(this@ChampionAbilityFragment, AbilityBinder)
    
    /**
     * The adapters live as long as the fragment, so when the view is recreated the same adapter is
     * attached to the new RecyclerView.
     */
    private val variablesAdapter by lazy(VariablesAdapterProvider)
    private val statsAdapter by lazy(StatsAdapterProvider)
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // rendering from argument
        val ability = requireArguments().getSerializable("ABILITY") as BriraFen.Ability
        // requireArguments throws when the fragment has no arguments, and the casts throw when a
        // key is missing or holds another type.
        val stats = requireArguments().getSerializable("STATS") as ArrayList<BriraFen.Stat>
        
        binding.run {
            championAbilityName.text = ability.name

            championAbilityImage.loadImage(ability.imageURL)
            championAbilityDescription.text = ability.desc
            
            championAbilityVariables.adapter = variablesAdapter
            championAbilityVariables.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // submitList diffs against the previous list using the equality checks set by
            // VariableAdapterConfigurator.
            variablesAdapter.submitList(ability.variables)
            
            championStats.adapter = statsAdapter
            championStats.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            statsAdapter.submitList(stats)
        }
        
    }
    
}
