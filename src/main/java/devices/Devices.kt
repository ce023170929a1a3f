package devices

/**
 * A device the player can say they play on, as the onboarding devices list shows it (missing from
 * the first commit; written with only what OnBoardingDevicesViewModel uses).
 */
data class Device(
    val deviceName: String,
    val selected: Boolean,
)

/**
 * The two onboarding devices, hard coded like app.onboarding2.OnBoardingGames.
 */
object Devices {

    @JvmField
    val primary = Device(deviceName = "Mobile", selected = false)

    @JvmField
    val secondary = Device(deviceName = "PC", selected = false)
}
