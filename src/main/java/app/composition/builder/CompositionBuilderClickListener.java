/*
 * One click listener reused for three buttons of CompositionBuilderActivity, with kind selecting
 * the action: 0 cancels and closes the screen, 1 clears the selected slot, and any other value
 * applies a slot selection. Kinds other than 0 change the view model only while its state is
 * Content; in any other state the click is ignored.
 */
package app.composition.builder;

import android.view.View;

import com.solvirex.tacter.tft.R;
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderActivity;
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel;

public final class CompositionBuilderClickListener implements View.OnClickListener {
    public final int kind;
    public final CompositionBuilderActivity activity;

    public CompositionBuilderClickListener(CompositionBuilderActivity compositionBuilderActivity, int kind) {
        this.kind = kind;
        this.activity = compositionBuilderActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CompositionBuilderActivity activity = this.activity;
                int defaultIndex = CompositionBuilderActivity.DEFAULT_INDEX;
                // The cancel is tracked before finish, passing whether the composition being
                // edited is new.
                activity.getViewModel().trackCancel(activity.isNewComposition());
                activity.finish();
                // Called right after finish so the exit uses the stay and activity_slide_down
                // animations instead of the default transition.
                activity.overridePendingTransition(R.anim.stay, R.anim.activity_slide_down);
                return;
            case 1:
                CompositionBuilderActivity activity2 = this.activity;
                int defaultIndex2 = CompositionBuilderActivity.DEFAULT_INDEX;
                CompositionBuilderViewModel viewModel = activity2.getViewModel();
                Object state = viewModel.getState();
                if (state instanceof CompositionBuilderViewModel.ViewState.Content) {
                    // The update is built from the Content snapshot read just above.
                    viewModel.updateState(new ClearSelectedSlotUpdate((CompositionBuilderViewModel.ViewState.Content) state, viewModel));
                    return;
                }
                return;
            default:
                CompositionBuilderActivity activity3 = this.activity;
                int defaultIndex3 = CompositionBuilderActivity.DEFAULT_INDEX;
                CompositionBuilderViewModel viewModel2 = activity3.getViewModel();
                Object state2 = viewModel2.getState();
                if (state2 instanceof CompositionBuilderViewModel.ViewState.Content) {
                    // Same state check as kind 1, but the update is a SlotSelectionUpdater.
                    viewModel2.updateState(new SlotSelectionUpdater((CompositionBuilderViewModel.ViewState.Content) state2, viewModel2));
                    return;
                }
                return;
        }
    }
}
