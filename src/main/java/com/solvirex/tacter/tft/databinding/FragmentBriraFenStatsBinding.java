/*
 * Binds the champion stats layout, rooted in a NestedScrollView, to typed fields. These are the
 * ability's name, description and image, plus two RecyclerViews for ability variables and stats.
 * inflate inflates R.layout.fragment_champion_details_stats, optionally attaches it and calls
 * bind. bind resolves the five ids through ViewBindings.findChildViewById in a fixed order. The
 * first null stops the search and throws NullPointerException carrying that id's resource name.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvirex.tacter.tft.R;

/**
 * View binding of res/layout/fragment_champion_details_stats.xml (written by hand in the generated
 * form), under the name ChampionAbilityFragment imports.
 */
public final class FragmentBriraFenStatsBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final TextView championAbilityDescription;
    public final ImageView championAbilityImage;
    public final TextView championAbilityName;
    public final RecyclerView championAbilityVariables;
    /**
     * Separate RecyclerView from championAbilityVariables, bound to its own id champion_stats.
     */
    public final RecyclerView championStats;

    private FragmentBriraFenStatsBinding(NestedScrollView rootView, TextView championAbilityDescription,
            ImageView championAbilityImage, TextView championAbilityName,
            RecyclerView championAbilityVariables, RecyclerView championStats) {
        this.rootView = rootView;
        this.championAbilityDescription = championAbilityDescription;
        this.championAbilityImage = championAbilityImage;
        this.championAbilityName = championAbilityName;
        this.championAbilityVariables = championAbilityVariables;
        this.championStats = championStats;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true, parent must be non-null since addView is called on it after
     * inflation.
     */
    public static FragmentBriraFenStatsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_champion_details_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBriraFenStatsBinding bind(View rootView) {
        // Always the id of the most recent lookup, so after a break it identifies the missing
        // view.
        int id;
        missingId: {
            id = R.id.champion_ability_description;
            // The result is cast to the declared type on assignment, so a view of another class
            // under this id throws ClassCastException rather than breaking out.
            TextView championAbilityDescription = ViewBindings.findChildViewById(rootView, id);
            if (championAbilityDescription == null) {
                break missingId;
            }
            id = R.id.champion_ability_image;
            ImageView championAbilityImage = ViewBindings.findChildViewById(rootView, id);
            if (championAbilityImage == null) {
                break missingId;
            }
            id = R.id.champion_ability_name;
            TextView championAbilityName = ViewBindings.findChildViewById(rootView, id);
            if (championAbilityName == null) {
                break missingId;
            }
            id = R.id.champion_ability_variables;
            RecyclerView championAbilityVariables = ViewBindings.findChildViewById(rootView, id);
            if (championAbilityVariables == null) {
                break missingId;
            }
            id = R.id.champion_stats;
            RecyclerView championStats = ViewBindings.findChildViewById(rootView, id);
            if (championStats == null) {
                break missingId;
            }
            // Reached only when all five views were found. The root cast requires a
            // NestedScrollView.
            return new FragmentBriraFenStatsBinding((NestedScrollView) rootView, championAbilityDescription,
                    championAbilityImage, championAbilityName, championAbilityVariables, championStats);
        }
        // The label and this local are both named missingId. Java keeps labels and variable names
        // in separate namespaces, so they do not clash.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, with id still set to the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
