/*
 * Builds the Compose settings screen: a fixed list of rows for the auto-lock switch, language,
 * start section, a subscription banner, link rows, logout, legal links and a footer, plus the
 * dialogs those rows open. SettingsScreen reads view-model state and the purchase manager's
 * status, then passes plain values down to SettingsContent. Every tap comes back as a SettingsRow
 * through one itemCallback, which either calls the view model, forwards to SettingsActions, or
 * sets one of three remembered flags. Each flag, while true, draws its dialog after the Scaffold,
 * and that dialog's selection or dismissal sets it back to false.
 */
package app.settings.actions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.sections.settings.SettingsRow
import com.solvirex.tacter.tft.sections.settings.SettingsViewModel
import app.champion.view.PainterImage as AppImage
import app.champion.view.TextButton as PrimaryButton
import app.settings.Language
import app.settings.NavSection
import app.theme2.AppColors
import app.theme2.AppFonts
import purchase.PurchaseManager
import app.paywall.events.PurchaseTrigger

/**
 * Shared layout for a row that shows a setting name and its current value; the whole column,
 * divider included, is one click target that calls callback. The weights split the width left
 * after the 16dp padding 3:1, so on a 400dp-wide screen the title gets 276dp and the value 92dp.
 * The value is right-aligned and wraps within its quarter rather than pushing into the title.
 */
@Composable
fun SelectionSheet(
  title: String,
  selectedOption: String,
  callback: () -> Unit
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .clickable { callback() }
  ) {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      Text(
        text = title,
        modifier = Modifier.weight(3f),
        style = TextStyle(
          color = Color.Gray,
          fontSize = 15.sp,
          fontWeight = FontWeight.W500,
          fontFamily = AppFonts.fontFamily
        )
      )
      Text(
        text = selectedOption,
        modifier = Modifier.weight(1f),
        style = TextStyle(
          color = AppColors.gameListSeparator,
          fontSize = 15.sp,
          fontWeight = FontWeight.W500,
          fontFamily = AppFonts.fontFamily,
          textAlign = TextAlign.End
        )
      )
    }
    Divider(color = AppColors.gameListSeparator, thickness = 1.dp)
  }
}

/**
 * Start-section row built on SelectionSheet. Its value text comes from sectionTitleResId, so it
 * shows the same label the picker in AppSectionsSheet uses.
 */
@Composable
fun EntryPointSheet(
  selectedSection: NavSection,
  onClick: () -> Unit
) {
  SelectionSheet(
    title = stringResource(R.string.EntryPointActionSheetTitle),
    selectedOption = stringResource(selectedSection.sectionTitleResId()),
    callback = { onClick() }
  )
}

/**
 * Switch row whose checked state comes only from the caller; neither the row nor the Switch
 * changes it locally. A tap on the row or on the Switch calls onCheckedChange with no value, so
 * the caller must work out the new state, and the Switch moves only after checked comes back
 * changed. In SettingsScreen, checked is shouldKeepScreenOn and the tap goes to
 * model.toggleKeepScreenOn.
 */
@Composable
fun AutoLockSetting(
  checked: Boolean,
  onCheckedChange: () -> Unit
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .clickable { onCheckedChange() }
  ) {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      Text(
        text = stringResource(R.string.AutoLockSettingTitle),
        modifier = Modifier.weight(3f),
        style = TextStyle(
          color = Color.Gray,
          fontSize = 15.sp,
          fontWeight = FontWeight.W500,
          fontFamily = AppFonts.fontFamily
        )
      )
      Switch(
        checked = checked,
        onCheckedChange = { onCheckedChange() },
        colors = SwitchDefaults.colors(
          checkedThumbColor = AppColors.switchCheckedThumb,
          checkedTrackColor = AppColors.switchCheckedTrack,
          uncheckedThumbColor = AppColors.gameListSeparator,
          uncheckedTrackColor = AppColors.switchUncheckedTrack
        )
      )
    }
    Divider(color = AppColors.gameListSeparator, thickness = 1.dp)
  }
}

/**
 * Centered line with two tappable labels split by a middle dot. Only the labels are clickable, not
 * the dot or the padding, and each label reports which LegalLink was tapped, so one callback
 * serves both.
 */
@Composable
fun TermsAndPrivacyLinks(callback: (SettingsRow.LegalRow.LegalLink) -> Unit) {
  Row(
    modifier = Modifier
      .padding(16.dp)
      .fillMaxWidth(),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      text = stringResource(R.string.TermsTitle),
      modifier = Modifier.clickable { callback(SettingsRow.LegalRow.LegalLink.TERMS) },
      style = TextStyle(
        color = AppColors.gameListSeparator,
        fontSize = 15.sp,
        fontWeight = FontWeight.W500,
        fontFamily = AppFonts.fontFamily
      )
    )
    Text(
      text = "·",
      modifier = Modifier.padding(horizontal = 4.dp),
      style = TextStyle(
        color = AppColors.gameListSeparator,
        fontSize = 15.sp,
        fontWeight = FontWeight.W500,
        fontFamily = AppFonts.fontFamily
      )
    )
    Text(
      text = stringResource(R.string.PrivacyPolicyTitle),
      modifier = Modifier.clickable { callback(SettingsRow.LegalRow.LegalLink.PRIVACY) },
      style = TextStyle(
        color = AppColors.gameListSeparator,
        fontSize = 15.sp,
        fontWeight = FontWeight.W500,
        fontFamily = AppFonts.fontFamily
      )
    )
  }
}

/**
 * Logo beside two lines of text: the version string passed in, and a fixed italic subtitle.
 * Nothing in the footer responds to taps.
 */
@Composable
fun AppFooter(appVersion: String) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(16.dp),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically
  ) {
    AppImage(
      painter = painterResource(R.drawable.ic_tacter_logo),
      modifier = Modifier.size(40.dp)
    )
    Column(modifier = Modifier.padding(start = 8.dp)) {
      Text(
        text = appVersion,
        style = TextStyle(
          color = Color.Gray,
          fontSize = 18.sp,
          fontWeight = FontWeight.W500,
          fontFamily = AppFonts.fontFamily
        )
      )
      Text(
        text = stringResource(R.string.SettingsMainFooterSubtitle),
        style = TextStyle(
          color = AppColors.gameListSeparator,
          fontSize = 14.sp,
          fontStyle = FontStyle.Italic
        )
      )
    }
  }
}

/**
 * Title and button stacked with 32dp of space above them. Only the button is clickable, and
 * SettingsContent routes its tap back as SettingsRow.Subscription.
 */
@Composable
fun SubscriptionBanner(onClickAction: () -> Unit) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(top = 32.dp)
  ) {
    Text(
      text = stringResource(R.string.PayWallMainTitle),
      modifier = Modifier.fillMaxWidth(),
      style = TextStyle(
        color = Color.Gray,
        fontSize = 15.sp,
        fontWeight = FontWeight.W800,
        fontFamily = AppFonts.fontFamily,
        textAlign = TextAlign.Center
      )
    )
    PrimaryButton(
      text = stringResource(R.string.SubscriptionSettingButtonTitle),
      modifier = Modifier.padding(vertical = 14.dp),
      onClick = { onClickAction() }
    )
  }
}

/**
 * Lays out the settings list from plain values, so it holds no view-model reference. Row taps come
 * back through itemCallback as the SettingsRow that was drawn, and legal links come back through
 * legalCallback. The subscription banner and the logout item draw nothing when hidden instead of
 * leaving the list, so the list always holds the same fifteen items in the same order.
 */
@Composable
fun SettingsContent(
  loggedIn: Boolean,
  selectedSection: NavSection,
  selectedLanguage: Language,
  subscribed: Boolean,
  autoLockEnabled: Boolean,
  appVersion: String,
  itemCallback: (SettingsRow) -> Unit,
  legalCallback: (SettingsRow.LegalRow.LegalLink) -> Unit
) {
  LazyColumn(modifier = Modifier.background(AppColors.background)) {
    // Rows of the settings list, in display order
    val rows = listOf(
      SettingsRow.Config.AutoLock,
      SettingsRow.Config.Language,
      SettingsRow.Config.EntryPoint,
      SettingsRow.Subscription,
      SettingsRow.ItemRow.AppStoreRow,
      SettingsRow.ItemRow.ShareRow,
      SettingsRow.ItemRow.FeedbackRow,
      SettingsRow.ItemRow.DiscordRow,
      SettingsRow.ItemRow.TwitterRow,
      SettingsRow.ItemRow.InstagramRow,
      SettingsRow.ItemRow.MailRow,
      SettingsRow.ItemRow.YoutubeRow,
      SettingsRow.Logout,
      SettingsRow.LegalRow,
      SettingsRow.Footer
    )
    // Items are addressed by index with no keys, which holds together only because the row list
    // never changes length or order.
    items(rows.size) { index ->
      when (val row = rows[index]) {
        // Each Config row wraps itemCallback, so the object passed back is the one matched here.
        // The current value text is resolved inside the row composables.
        SettingsRow.Config.EntryPoint -> EntryPointSheet(selectedSection) { itemCallback(row) }
        SettingsRow.Config.Language -> LanguageSettingRow(selectedLanguage) { itemCallback(row) }
        SettingsRow.Config.AutoLock -> AutoLockSetting(autoLockEnabled) { itemCallback(row) }
        // When subscribed, this branch emits nothing, so the Subscription item stays in the list
        // but takes no height. Only an active subscription hides the banner; every other status
        // shows it.
        SettingsRow.Subscription -> if (!subscribed) SubscriptionBanner { itemCallback(row) }
        is SettingsRow.ItemRow -> SettingsItemRow(row.iconRes, row.titleRes) { itemCallback(row) }
        // loggedIn is passed as visible, so a user who is not registered gets an empty item with
        // no divider.
        SettingsRow.Logout -> LogoutItem(loggedIn) { itemCallback(row) }
        // The legal row gets legalCallback instead of itemCallback, so its taps reach the caller
        // as a LegalLink, not as a SettingsRow.
        SettingsRow.LegalRow -> TermsAndPrivacyLinks(legalCallback)
        SettingsRow.Footer -> AppFooter(appVersion)
        else -> Unit
      }
    }
  }
}

/**
 * Dialog listing the given sections, each labelled through sectionTitleResId. Tapping a label only
 * calls onSelectedItem; closing is left to the caller, which must stop composing this sheet, as
 * SettingsScreen does by clearing its flag. Back or a tap outside calls onDismiss.
 */
@Composable
fun AppSectionsSheet(
  appSections: List<NavSection>,
  onDismiss: () -> Unit,
  onSelectedItem: (NavSection) -> Unit
) {
  Dialog(onDismissRequest = onDismiss) {
    Column(modifier = Modifier.background(Color.DarkGray)) {
      Text(
        text = stringResource(R.string.EntryPointActionSheetMessage),
        modifier = Modifier.padding(12.dp),
        style = TextStyle(
          color = Color.Gray,
          fontWeight = FontWeight.W800,
          fontFamily = AppFonts.fontFamily
        )
      )
      LazyColumn {
        // clickable comes before padding in the chain, so the whole padded area, not just the
        // text, responds to taps.
        items(appSections) { section ->
          Text(
            text = stringResource(section.sectionTitleResId()),
            modifier = Modifier
              .fillMaxWidth()
              .clickable { onSelectedItem(section) }
              .padding(12.dp),
            style = TextStyle(color = Color.Gray, fontFamily = AppFonts.fontFamily)
          )
        }
      }
    }
  }
}

/**
 * Language row built on SelectionSheet. Its value comes from languageNameResId, the same lookup
 * LanguagesSheet uses for its choices.
 */
@Composable
fun LanguageSettingRow(
  selectedLanguage: Language,
  onClick: () -> Unit
) {
  SelectionSheet(
    title = stringResource(R.string.LanguageSettingsTitle),
    selectedOption = stringResource(selectedLanguage.languageNameResId()),
    callback = { onClick() }
  )
}

/**
 * Same dialog layout as AppSectionsSheet but for languages. It offers only the languages passed
 * in, in that order, and also leaves closing to the caller.
 */
@Composable
fun LanguagesSheet(
  languages: List<Language>,
  onDismiss: () -> Unit,
  onSelectedItem: (Language) -> Unit
) {
  Dialog(onDismissRequest = onDismiss) {
    Column(modifier = Modifier.background(Color.DarkGray)) {
      Text(
        text = stringResource(R.string.LanguageActionSheetTitle),
        modifier = Modifier.padding(12.dp),
        style = TextStyle(
          color = Color.Gray,
          fontWeight = FontWeight.W800,
          fontFamily = AppFonts.fontFamily
        )
      )
      LazyColumn {
        items(languages) { language ->
          Text(
            text = stringResource(language.languageNameResId()),
            modifier = Modifier
              .fillMaxWidth()
              .clickable { onSelectedItem(language) }
              .padding(12.dp),
            style = TextStyle(color = Color.Gray, fontFamily = AppFonts.fontFamily)
          )
        }
      }
    }
  }
}

/**
 * Emits nothing when visible is false, so the list item keeps its place but takes no height. When
 * shown, the whole column, divider included, is the click target.
 */
@Composable
fun LogoutItem(
  visible: Boolean,
  callback: () -> Unit
) {
  if (visible) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .clickable { callback() }
    ) {
      Text(
        text = stringResource(R.string.SettingsLogout),
        modifier = Modifier
          .fillMaxWidth()
          .padding(16.dp),
        style = TextStyle(
          color = AppColors.danger,
          fontWeight = FontWeight.W500,
          fontFamily = AppFonts.fontFamily
        )
      )
      Divider(color = AppColors.gameListSeparator, thickness = 1.dp)
    }
  }
}

/**
 * Maps each Language to its display-name string. The when is used as a value with no else, so it
 * must cover every Language, and a new one fails to compile here until it gets a string. It is
 * offered to users only once it is also added to the fixed list in SettingsScreen.
 */
fun Language.languageNameResId(): Int {
  return when (this) {
    Language.EnglishLanguage -> R.string.EnglishLanguage
    Language.SpanishLanguage -> R.string.SpanishLanguage
    Language.GermanLanguage -> R.string.GermanLanguage
    Language.FrenchLanguage -> R.string.FrenchLanguage
    Language.TurkishLanguage -> R.string.TurkishLanguage
  }
}

/**
 * Maps each NavSection to its title string, for both EntryPointSheet and AppSectionsSheet. As in
 * languageNameResId, the when has no else, so a new section must be mapped before the code
 * compiles. The picker then lists it without further changes, because it is fed from
 * NavSection.values().
 */
fun NavSection.sectionTitleResId(): Int {
  return when (this) {
    NavSection.HOME -> R.string.TFTHomeTitle
    NavSection.COMPS -> R.string.CompositionsTitle
    NavSection.TFT_WIKI -> R.string.TFTNavBar_TFTWiki
    NavSection.PLAYERS -> R.string.PlayersSectionTitle
  }
}

/**
 * Icon-and-title row for the link entries; both come as resource ids from the SettingsRow.ItemRow
 * being drawn. The same 16dp value pads the row and separates the icon from the title.
 */
@Composable
fun SettingsItemRow(
  @DrawableRes iconRes: Int,
  @StringRes titleRes: Int,
  onClick: () -> Unit
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .clickable { onClick() }
  ) {
    val spacing = 16.dp
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(spacing),
      verticalAlignment = Alignment.CenterVertically
    ) {
      AppImage(
        painter = painterResource(iconRes),
        modifier = Modifier.padding(end = spacing)
      )
      Text(
        text = stringResource(titleRes),
        style = TextStyle(
          color = Color.Gray,
          fontSize = 15.sp,
          fontWeight = FontWeight.W500,
          fontFamily = AppFonts.fontFamily
        )
      )
    }
    Divider(color = AppColors.gameListSeparator, thickness = 1.dp)
  }
}

/**
 * Confirmation dialog that never closes itself, so onCancel and onSuccess must hide it; back or a
 * tap outside also calls onCancel. A null username switches the message to a generic one, and on
 * confirm an empty string is passed in place of null.
 */
@Composable
fun LogoutDialog(
  username: String?,
  onCancel: () -> Unit,
  onSuccess: (String) -> Unit
) {
  AlertDialog(
    onDismissRequest = { onCancel() },
    confirmButton = {
      Text(
        text = stringResource(R.string.SettingsLogout),
        modifier = Modifier.clickable { onSuccess(username ?: "") }
      )
    },
    dismissButton = {
      Text(
        text = stringResource(R.string.CancelButton),
        modifier = Modifier.clickable { onCancel() }
      )
    },
    text = {
      Text(text = if (username != null) "Log out of $username" else "Log out account")
    }
  )
}

/**
 * Wires the settings list to its view model, the purchase manager and SettingsActions. Three
 * remembered flags decide whether the section sheet, the language sheet and the logout dialog are
 * drawn; each starts false and is cleared by its dialog's own callbacks.
 */
@Composable
fun SettingsScreen(
  model: SettingsViewModel = viewModel(),
  settingsActions: SettingsActions,
  subscriptionStatusStateHolder: PurchaseManager
) {
  var showSectionSheet by remember { mutableStateOf(false) }
  var showLanguageSheet by remember { mutableStateOf(false) }
  var showLogoutDialog by remember { mutableStateOf(false) }
  // Each new value from the view model's state flow recomposes this screen, which is how changes
  // made through model, such as the switch toggle or a new language, reach the rows.
  val viewState by model.getStateFlow().collectAsState()
  // Nothing is listed until the view model has read the stored settings.
  val settingsState = viewState as? SettingsViewModel.ViewState.Content ?: return
  // Only isActive from the collected subscription status reaches SettingsContent, where it decides
  // whether the banner shows.
  val subscriptionStatus by subscriptionStatusStateHolder.observeState()
    .collectAsState()

  MaterialTheme {
    // The top bar gets the status wrapped by rememberUpdatedState, so it receives a State object
    // whose value follows the latest status.
    Scaffold(
      topBar = { SettingsScreenContent(rememberUpdatedState(subscriptionStatus), settingsActions)() }
    ) {
      SettingsContent(
        loggedIn = settingsState.userRegistered,
        selectedSection = settingsState.initialAppSection,
        selectedLanguage = settingsState.language,
        subscribed = subscriptionStatus.isActive,
        autoLockEnabled = settingsState.shouldKeepScreenOn,
        appVersion = "5.3.2",
        itemCallback = { item: SettingsRow ->
          when (item) {
            // The start-section row, the language row and Logout only set a flag here. The
            // matching dialog is drawn further down once the next recomposition reads that flag.
            SettingsRow.Config.EntryPoint -> showSectionSheet = true

            SettingsRow.Config.Language -> showLanguageSheet = true

            // Nothing changes locally here; the switch moves only when the new value comes back
            // through viewState.
            SettingsRow.Config.AutoLock -> model.toggleKeepScreenOn()

            SettingsRow.Logout -> showLogoutDialog = true

            // The subscription banner opens the paywall through SettingsActions with
            // PaywallTrigger, not through the view model.
            SettingsRow.Subscription -> settingsActions.onSettingEvent(PurchaseTrigger.PaywallTrigger)

            is SettingsRow.ItemRow -> settingsActions.onOptionSelected(item)

            else -> Unit
          }
        },
        legalCallback = { link: SettingsRow.LegalRow.LegalLink ->
          settingsActions.onItemClick(link)
        }
      )
    }
    // The dialogs come after the Scaffold inside MaterialTheme and show over it while their flag
    // is true.
    if (showSectionSheet) {
      // Offers every NavSection in declaration order. The flag is cleared before model.openSection
      // runs, so the sheet is gone on the next recomposition.
      AppSectionsSheet(
        appSections = NavSection.values().asList(),
        onDismiss = { showSectionSheet = false },
        onSelectedItem = { section: NavSection ->
          showSectionSheet = false
          model.openSection(section)
        }
      )
    }

    if (showLanguageSheet) {
      // This fixed list decides which languages can be picked and in what order; a Language left
      // out of it cannot be chosen here.
      LanguagesSheet(
        languages = listOf(
          Language.EnglishLanguage,
          Language.SpanishLanguage,
          Language.GermanLanguage,
          Language.FrenchLanguage,
          Language.TurkishLanguage
        ),
        onDismiss = { showLanguageSheet = false },
        onSelectedItem = { language: Language ->
          showLanguageSheet = false
          model.changeLanguage(language)
        }
      )
    }

    if (showLogoutDialog) {
      // The username is read on every recomposition while the dialog is shown. A Right result
      // gives the name, and any Left result becomes null, which makes the dialog show its generic
      // message.
      val username = when (val result = model.username.getUsername()) {
        is arrow.core.Either.Right -> result.value
        is arrow.core.Either.Left -> null
      }
      // Unlike in the sheets, model.logout runs before the flag is cleared; either way, the dialog
      // is gone on the next recomposition.
      LogoutDialog(
        username = username,
        onCancel = { showLogoutDialog = false },
        onSuccess = { name ->
          model.logout(name)
          showLogoutDialog = false
        }
      )
    }
  }
}
