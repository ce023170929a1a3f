package paywall

/** The paywall pager item, under the name the comparators use. */
typealias PaywallItem = paywallkit.PaywallPlan
