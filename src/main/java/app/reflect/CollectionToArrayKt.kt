/*
 * Copies a collection into an Object array and treats size only as a first guess. The iterator
 * decides the real count, so the array grows by half when more elements arrive and is trimmed when
 * fewer do. toTypedArray fills the caller's array when it is large enough.
 */
package app.reflect

import java.util.Arrays

@JvmField
val EMPTY_ARRAY = arrayOf<Any?>()

fun toArray(collection: Collection<*>): Array<Any?> {
    // A zero size and an iterator with nothing left both return the shared EMPTY_ARRAY without
    // allocating.
    if (collection.isEmpty()) return EMPTY_ARRAY
    val iterator = collection.iterator()
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var array = arrayOfNulls<Any>(collection.size)
    var i = 0
    while (true) {
        array[i++] = iterator.next()
        if (i >= array.size)
        {
            if (!iterator.hasNext())
            {
                return array // fast path, collection had exactly expected size
            }
            // The array grows by half, rounded up: with i = 10, (30 + 1) ushr 1 = 15. When 3i + 1
            // wraps past 32 bits, newSize comes out no larger than i, so the size is capped at
            // Int.MAX_VALUE - 2, or an error is thrown if the array is already that big.
            var newSize = ((i * 3) + 1) ushr 1
            if (newSize <= i)
            {
                if (i >= Int.MAX_VALUE - 2)
                {
                    throw OutOfMemoryError()
                }
                newSize = Int.MAX_VALUE - 2
            }
            array = Arrays.copyOf(array, newSize)
        }
        else
        {
            if (!iterator.hasNext())
            {
                // When fewer elements arrive than size predicted, for example 3 elements with size
                // 5, the copy has length 3.
                return Arrays.copyOf(array, i) // fast path, trim the capacity
            }
        }
    }
}

fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    if (collection.isEmpty())
    {
        // fast path
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext())
    {
        // fast path
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    // A caller array that is large enough is filled in place. Otherwise a new array of the same
    // component type is made reflectively, so a String array stays a String array.
    var destination = if (collection.size <= array.size)
    {
        array
    }
    else
    {
        @Suppress("UNCHECKED_CAST")
        (java.lang.reflect.Array.newInstance(array.javaClass.componentType, collection.size) as Array<Any?>)
    }
    var i = 0
    while (true) {
        destination[i++] = iterator.next()
        if (i >= destination.size)
        {
            if (!iterator.hasNext())
            {
                return destination // fast path, collection had exactly expected size
            }
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i)
            {
                if (i >= Int.MAX_VALUE - 2)
                {
                    throw OutOfMemoryError()
                }
                newSize = Int.MAX_VALUE - 2
            }
            destination = Arrays.copyOf(destination, newSize)
        }
        else
        {
            if (!iterator.hasNext())
            {
                if (destination === array)
                {
                    // Only the caller's array gets a null after the last element, because it may
                    // be longer than the data. A new array is trimmed instead.
                    destination[i] = null // null terminator
                    return destination
                }

                return Arrays.copyOf(destination, i) // fast path, trim the capacity
            }
        }
    }
}
