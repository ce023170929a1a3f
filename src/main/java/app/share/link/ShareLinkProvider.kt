package app.share.link

/**
 * What ShareImageViewModel asks for deep links; ShareLinkGenerator is the one in use.
 */
interface ShareLinkProvider
