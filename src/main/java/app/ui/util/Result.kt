package app.ui.util

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope as modelViewModelScope

/**
 * The view model's coroutine scope (androidx.lifecycle.viewModelScope), for the Java listeners
 * that call ResultKt.viewModelScope(vm) / ResultKt.getViewModelScope(vm).
 */
val ViewModel.viewModelScope: CoroutineScope get() = modelViewModelScope

fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.modelViewModelScope
