/*
 * Holds the views of a panel rooted in a ConstraintLayout: a list, three buttons, a text input,
 * and nested error, loading and champion details bindings. It has no bind method, so whoever
 * creates it supplies every reference. getRoot returns the ConstraintLayout it was given.
 */
package app.composition.ui;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CompositionPanelBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TryAgainBinding connectionError;
    public final RecyclerView compositionList;
    public final Button firstButton;
    public final LoadingStateBinding loadingState;
    public final Button secondButton;
    public final EditText championName;
    /**
     * The concrete types held in this binding's Object fields depend on its kind.
     */
    public final BriraFenBinding briraFen;
    public final Button thirdButton;

    public CompositionPanelBinding(ConstraintLayout rootView, TryAgainBinding connectionError,
            RecyclerView compositionList, Button firstButton, LinearLayout layout, LoadingStateBinding loadingState,
            Button secondButton, EditText championName, BriraFenBinding briraFen, Button thirdButton) {
        this.rootView = rootView;
        this.connectionError = connectionError;
        this.compositionList = compositionList;
        this.firstButton = firstButton;
        this.loadingState = loadingState;
        this.secondButton = secondButton;
        this.championName = championName;
        this.briraFen = briraFen;
        this.thirdButton = thirdButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
