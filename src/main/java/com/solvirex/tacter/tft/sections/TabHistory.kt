package com.solvirex.tacter.tft.sections

import java.io.Serializable

class TabHistory : Serializable {

    val stack: ArrayList<Int> = ArrayList()

    // Removes and returns the entry before the current one, or -1 when there is no such entry
    fun popPrevious() : Int {
        if (stack.size >= 2) {
            // Takes the second-to-last entry and leaves the last in place, e.g. [2, 5, 7] returns
            // 5 and leaves [2, 7].
            val previous = stack[stack.size - 2]
            stack.removeAt(stack.size - 2)
            return previous
        } else {
            return -1
        }
    }

}
