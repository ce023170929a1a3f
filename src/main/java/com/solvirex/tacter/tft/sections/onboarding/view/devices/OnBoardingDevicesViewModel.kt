/*
 * Holds the onboarding devices screen state, seeded with the primary and secondary devices, plus a
 * flow for screen events.
 */
package com.solvirex.tacter.tft.sections.onboarding.view.devices

import androidx.lifecycle.ViewModel
import devices.Device
import devices.Devices
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger

class OnBoardingDevicesViewModel(
	private val analyticsTracker: Logger
) : ViewModel() {
	private val _uiState = MutableStateFlow(State(listOf(Devices.primary, Devices.secondary)))

	private val viewModelId = UUID.randomUUID().toString()
	/**
	 * With no replay or buffer, an event emitted while nothing collects is dropped.
	 */
	val events = MutableSharedFlow<Any>()

	data class State(
		val devices: List<Device>
	)
}
