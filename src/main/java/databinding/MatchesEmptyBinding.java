/*
 * Binds the views of the matches-empty layout. inflate builds the layout tree and passes its root
 * to bind, which finds the required text child and wraps the root and that child in one instance.
 * SummonerDetailsBinding also calls bind on its included matches_empty view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvirex.tacter.tft.R;

/** View binding of res/layout/view_matches_empty.xml (written by hand in the generated form). */
public final class MatchesEmptyBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView matchesEmptyText;
    public final LinearLayout matchesEmptyContainer;

    public MatchesEmptyBinding(LinearLayout rootView, TextView matchesEmptyText, LinearLayout matchesEmptyContainer) {
        this.rootView = rootView;
        this.matchesEmptyText = matchesEmptyText;
        this.matchesEmptyContainer = matchesEmptyContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MatchesEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MatchesEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that inflation can use its layout params. Attaching happens
        // by hand below, so attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_matches_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MatchesEmptyBinding bind(View rootView) {
        int id;
        // The labeled block is left with break when the lookup finds nothing. id then still holds
        // the id that failed, and the code after the block reports it.
        missingId: {
            id = R.id.matches_empty_text;
            TextView matchesEmptyText = ViewBindings.findChildViewById(rootView, id);
            if (matchesEmptyText == null) {
                break missingId;
            }
            // The root is cast to LinearLayout and stored twice, as rootView and as
            // matchesEmptyContainer, so the container is the root itself. A root of any other type
            // throws ClassCastException.
            return new MatchesEmptyBinding((LinearLayout) rootView, matchesEmptyText, (LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix plus the resource name of the id that failed. The
        // failure surfaces as NullPointerException rather than returning null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
