/*
 * Draws a single-line Compose text input in the app's font, colours and cursor colour, with a hint
 * shown while the text is empty. The caller owns the TextFieldValue: each edit is passed straight
 * to onValueChange, and the field shows only the value it is given back. Focus changes are
 * reported to onFocusChanged as a Boolean. Pressing Done clears focus through the supplied
 * FocusManager.
 */
package app.champion.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppColors
import app.theme2.AppFonts

/**
 * Default for onFocusChanged that does nothing, so callers that don't track focus need not pass a
 * lambda; being an object, it is the same instance on every call.
 */
private object IgnoreBoolean : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {

    }
}

@Composable
fun textField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    hint: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    focusManager: FocusManager = LocalFocusManager.current,
    onFocusChanged: (Boolean) -> Unit = IgnoreBoolean
) {
    BasicTextField(
        value = value,
        onValueChange = { valueChanged ->
            onValueChange(valueChanged)
        },
        modifier = modifier
            .onFocusChanged { focusState ->
                onFocusChanged(focusState.isFocused)
            },
        textStyle = TextStyle(
            color = if (value.text.isEmpty()) {
                // The text colour is chosen from the current value on each recomposition, so an
                // empty value gets emptyText and any typed character switches it to white.
                AppColors.emptyText
            } else {
                Color.White
            },
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.fontFamily
        ),
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
        // Pressing "Done" on the keyboard drops the focus from the field
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        singleLine = true,
        cursorBrush = SolidColor(AppColors.cursor),
        decorationBox = { innerTextField ->
            Box {
                // The hint is drawn underneath the input while nothing has been typed
                if (value.text.isEmpty()) {
                    // Uses the same horizontal padding as the input column below, so the hint
                    // starts where the cursor does.
                    Column(
                        modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()
                    ) {
                        hint()
                    }
                }
                // Both columns sit in the same Box and overlap, so the input is laid over the hint
                // instead of below it.
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()
                ) {
                    // BasicTextField needs its decorationBox to call innerTextField, or no
                    // editable text is shown.
                    innerTextField()
                }
            }
        }
    )
}
