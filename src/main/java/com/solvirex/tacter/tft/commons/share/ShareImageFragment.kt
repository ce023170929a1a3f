/*
 * Shows a share screen: it inflates the layout, binds its child views by hand and renders state
 * from ShareImageViewModel. The view model is created from the injected assistedFactory and the
 * shareType navigation argument. assistedFactory is lateinit, so inject must set it before
 * viewModel is first read. onViewCreated collects uiState to toggle the progress and error views
 * and fill the share-option list. It also sets the caption and toolbar title once, from the share
 * type.
 */
package com.solvirex.tacter.tft.commons.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.solvirex.tacter.tft.R
import com.google.android.material.appbar.AppBarLayout
import com.solvirex.tacter.tft.databinding.FragmentShareImageBinding
import app.champion.EntryPointFragment
import app.share.ShareInjector
import app.share.ShareClickListener
import app.share.ShareContentHandler
import app.share.ShareImageFragmentArgs
import app.share.ShareImageViewModel
import app.share.ShareImageViewModel.ImageState
import app.share.ShareImageViewModel.ShareUiState
import app.share.ShareOptionAdapter
import app.share.ShareOptionSelectHandler
import util.ViewUtils
import views.setVisible
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.AppLogger

class ShareImageFragment : EntryPointFragment() {

    /**
     * Any component that is not a ShareInjector makes this cast throw ClassCastException.
     */
    override fun inject(component: Any) {
        (component as ShareInjector).injectShareImageFragment(this)
    }

    companion object {
        const val defaultInt = 0
    }

    private var _binding: FragmentShareImageBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private val navArgs : ShareImageFragmentArgs by navArgs()

    /**
     * Read lazily inside the viewModel factory lambda, so accessing viewModel before inject has
     * run throws UninitializedPropertyAccessException.
     */
    lateinit var assistedFactory: ShareImageViewModel.ShareDependencies

    /**
     * A null shareType argument falls back to ShareType.Empty, so the factory always receives a
     * non-null type.
     */
    val viewModel by viewModels<ShareImageViewModel> {
        val shareType = navArgs.shareType ?: ShareType.Empty
        ShareImageViewModel.Factory(assistedFactory, shareType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_share_image, container, false)
        // Looks up every child view; the first one missing is reported by its resource name.
        var id = R.id.image_error
        // return@run leaves only this lambda, not onCreateView, so a missing view falls through to
        // the throw below. Because id is updated before each lookup, it still names the failed
        // view. For example, if share_text is absent, id holds R.id.share_text when the message is
        // built.
        run {
            val imageError = ViewUtils.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.image_error_container
            val imageErrorContainer = ViewUtils.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = R.id.progress_bar_content
            val progressBarContent = ViewUtils.findChildViewById(view, id) as ContentLoadingProgressBar? ?: return@run
            id = R.id.progress_bar_image
            val progressBarImage = ViewUtils.findChildViewById(view, id) as ContentLoadingProgressBar? ?: return@run
            id = R.id.share_caption
            val shareCaption = ViewUtils.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.share_image
            val shareImage = ViewUtils.findChildViewById(view, id) as ComposeView? ?: return@run
            id = R.id.share_text
            val shareText = ViewUtils.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.socials_list
            val socialsList = ViewUtils.findChildViewById(view, id) as RecyclerView? ?: return@run
            id = R.id.toolbar
            val toolbar = ViewUtils.findChildViewById(view, id) as Toolbar? ?: return@run
            id = R.id.toolbar_container
            val toolbarContainer = ViewUtils.findChildViewById(view, id) as AppBarLayout? ?: return@run
            // The root is cast to ConstraintLayout, so a layout with any other root type throws
            // ClassCastException.
            _binding = FragmentShareImageBinding(
                view as ConstraintLayout, imageError, imageErrorContainer, progressBarContent,
                progressBarImage, shareCaption, shareImage, shareText, socialsList, toolbar,
                toolbarContainer
            )
            // This returns from onCreateView itself and skips the throw. It is reached only when
            // all ten lookups succeed.
            return binding.root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collection runs in the view lifecycle's scope, so it is cancelled with the view rather
        // than with the fragment.
        viewModel.uiState.onEach {
            // The content spinner shows only for Loading and is hidden for Failed and Content.
            binding.progressBarContent.setVisible(it is ShareUiState.Loading)
            when (it) {
                is ShareUiState.Failed -> handleError()
                is ShareUiState.Loading -> handleLoading()
                is ShareUiState.Content -> handleContent(it)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // ShareClickListener receives 0 here and 1 for the toolbar below. What each value triggers
        // is decided inside that class.
        binding.imageErrorContainer.setOnClickListener(ShareClickListener(this, 0))
        binding.toolbar.setNavigationOnClickListener(ShareClickListener(this, 1))

        // Caption and title come from navArgs, not from uiState, so they are set once per view
        // creation. Empty and a null argument leave the layout's own values.
        when (navArgs.shareType) {
            is ShareType.Composition -> handleComposition()
            is ShareType.Match -> handleMatch()
            is ShareType.Empty, null -> handleEmpty()
        }
    }

    private fun handleError() {
        AppLogger.log("Error Share Fragment")
    }

    private fun handleLoading() {
        AppLogger.log("Loading Share Fragment")
    }

    private fun handleContent(state : ShareUiState.Content) {
        // The image spinner shows only while imageState is Idle, and the error container only when
        // it is Unavailable. Any other image state hides both.
        binding.progressBarImage.setVisible(state.imageState is ImageState.Idle)
        binding.imageErrorContainer.setVisible(state.imageState is ImageState.Unavailable)
        // A new adapter is built on every Content emission. Options whose isAvailable returns
        // false for the current context are dropped before display.
        binding.socialsList.adapter = ShareOptionAdapter(state.shareOptions.filter {
            it.isAvailable(requireContext())
        }, ShareOptionSelectHandler(this))

        // Content is set only on Success. For other image states the ComposeView keeps whatever it
        // last showed.
        if(state.imageState is ImageState.Success) {
            // ShareContentHandler is built from the state and this fragment, then invoked inside
            // the composition.
            binding.shareImage.setContent { ShareContentHandler(state, this)() }
        }
    }

    private fun handleEmpty() {

    }

    private fun handleMatch() {
        with(binding) {
            shareCaption.text = getString(R.string.ShareMatch_Caption)
            toolbar.title = getString(R.string.ShareMatch_Title)
        }
    }

    private fun handleComposition() {
        with(binding) {
            shareCaption.text = getString(R.string.ShareComposition_Caption)
            toolbar.title = getString(R.string.ShareComposition_Title)
        }
    }

}
