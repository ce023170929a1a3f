/*
 * Declares an empty Fragment subclass with no view or behaviour of its own.
 */
package com.solvirex.tacter.tft.lol.sections.champions

import androidx.fragment.app.Fragment

class LOLChampionsFragment : Fragment()
