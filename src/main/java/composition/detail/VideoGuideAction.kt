package composition.detail

import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorViewModel

// Opens a video guide link, prefixing "http://" when the link has no scheme
suspend fun DraroDorViewModel.openVideoGuide(url: String) {
    val link = if (!url.startsWith("http://") && !url.startsWith("https://")) "http://$url" else url
    sendEvent(DraroDorViewModel.Event.VisitVideoGuideUrl(link))
}
