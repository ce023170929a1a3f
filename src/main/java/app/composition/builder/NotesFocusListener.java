/*
 * Focus listener shared by three targets, with kind fixed by the constructor. For
 * CompositionBuilderActivity, gaining focus on the notes field opens a contextual action mode over
 * it. Losing focus saves the trimmed notes into the view model and closes that mode. For the two
 * search fragments it just forwards the focus flag to their onFocusChanged callbacks.
 */
package app.composition.builder;

import android.view.ActionMode;
import android.view.View;

import com.solvirex.tacter.tft.R;
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderActivity;
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel;

import dorrario.ChampionSearchFragment;
import dorrario.ItemSearchFragment;

public final class NotesFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public NotesFocusListener(CompositionBuilderActivity target) {
        this.kind = 0;
        this.target = target;
    }

    public NotesFocusListener(ChampionSearchFragment target) {
        this.kind = 1;
        this.target = target;
    }

    public NotesFocusListener(ItemSearchFragment target) {
        this.kind = 2;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                CompositionBuilderActivity activity = (CompositionBuilderActivity) this.target;
                int defaultIndex = CompositionBuilderActivity.DEFAULT_INDEX;
                // Three outcomes: losing focus saves and closes, gaining focus while an action
                // mode already exists does nothing, and gaining focus with no action mode falls
                // through to start one.
                if (!hasFocus || activity.actionMode != null) {
                    if (!hasFocus) {
                        activity.getBinding().compositionBuilderContent.compositionBuilderNotes.clearFocus();
                        CompositionBuilderViewModel viewModel = activity.getViewModel();
                        String text = activity.getBinding().compositionBuilderContent.compositionBuilderNotes.getText().toString();
                        // Leading and trailing whitespace is dropped, so "  my note " is stored as
                        // "my note".
                        viewModel.notes = text.trim();
                        ActionMode actionMode = activity.actionMode;
                        if (actionMode != null) {
                            actionMode.finish();
                        }
                        // Cleared after finishing so the next focus gain starts a fresh action
                        // mode.
                        activity.actionMode = null;
                        return;
                    }
                    return;
                }
                // startActionMode may return null, hence the null checks before invalidate and
                // setTitle.
                activity.actionMode = activity.getBinding().compositionBuilderContent.compositionBuilderNotes.startActionMode(activity.actionModeCallback);
                ActionMode actionMode2 = activity.actionMode;
                if (actionMode2 != null) {
                    actionMode2.invalidate();
                }
                ActionMode actionMode3 = activity.actionMode;
                if (actionMode3 != null) {
                    actionMode3.setTitle(activity.getString(R.string.CompositionBuilderEditNotesTitle));
                    return;
                }
                return;
            case 1:
                ChampionSearchFragment championSearchFragment = (ChampionSearchFragment) this.target;
                int defaultFlags = ChampionSearchFragment.DEFAULT_FLAGS;
                // Both fragment kinds forward the raw focus flag, boxed, with no extra handling.
                championSearchFragment.getOnFocusChanged().invoke(Boolean.valueOf(hasFocus));
                return;
            default:
                ItemSearchFragment itemCombinationsFragment = (ItemSearchFragment) this.target;
                int itemDefaultFlags = ItemSearchFragment.DEFAULT_FLAGS;
                itemCombinationsFragment.getOnFocusChanged().invoke(Boolean.valueOf(hasFocus));
                return;
        }
    }
}
