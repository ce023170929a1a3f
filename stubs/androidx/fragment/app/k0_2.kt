package androidx.fragment.app

/**
 * Adapter for the minified name `androidx.fragment.app.k0_2`: FragmentPagerAdapter, whose
 * minified members c / d / k are getCount / getPageTitle / getItem.
 */
@Suppress("DEPRECATION")
abstract class k0_2(fragmentManager: FragmentManager, behavior: Int) :
    FragmentPagerAdapter(fragmentManager, behavior) {

    abstract fun c(): Int

    open fun d(position: Int): CharSequence? = null

    abstract fun k(position: Int): Fragment

    override fun getCount(): Int = c()

    override fun getPageTitle(position: Int): CharSequence? = d(position)

    override fun getItem(position: Int): Fragment = k(position)
}
