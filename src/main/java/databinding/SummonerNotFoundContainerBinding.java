/*
 * Binds the summoner-not-found layout: a ConstraintLayout root with one required text view.
 * inflate builds the tree and calls bind, which finds that text view, or throws
 * NullPointerException naming its id, and wraps the root and the text in one instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvirex.tacter.tft.R;

/** View binding of res/layout/summoner_not_found_container.xml (written by hand in the generated form). */
public final class SummonerNotFoundContainerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView content1;
    public final ConstraintLayout constraintRoot;

    public SummonerNotFoundContainerBinding(ConstraintLayout rootView, TextView content1, ConstraintLayout constraintRoot) {
        this.rootView = rootView;
        this.content1 = content1;
        this.constraintRoot = constraintRoot;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SummonerNotFoundContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SummonerNotFoundContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of inflation and done by hand. attachToParent set to true
        // therefore needs a non-null parent, and bind receives the inflated root.
        View root = inflater.inflate(R.layout.summoner_not_found_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SummonerNotFoundContainerBinding bind(View rootView) {
        int id;
        // The block is left through break when the text view is absent. id then still names it for
        // the message below.
        missingId: {
            id = R.id.content1;
            TextView content1 = ViewBindings.findChildViewById(rootView, id);
            if (content1 == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout and passed twice, so constraintRoot and
            // rootView are the same view. A root of another type throws ClassCastException.
            return new SummonerNotFoundContainerBinding((ConstraintLayout) rootView, content1, (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as NullPointerException, with the resource name of the
        // failed id appended to the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
