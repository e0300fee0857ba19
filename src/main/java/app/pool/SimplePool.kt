/*
 * A fixed-capacity stack of reusable objects: release pushes an instance onto the top and acquire
 * pops the most recently released one, so reuse is last in, first out. size counts the filled
 * slots from index 0. The mode value decides whether release first checks for an instance already
 * pooled.
 */
package app.pool

class SimplePool(maxPoolSize: Int, val mode: Int) {
    val items: Array<Any?>

    var size: Int = 0

    init {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }

        items = arrayOfNulls<Any>(maxPoolSize)
    }

    fun acquire(): Any? {
        when (mode) {
            0 -> {
                if (size > 0) {
                    val lastPooledIndex = size - 1
                    val instance = items[lastPooledIndex]
                    items[lastPooledIndex] = null
                    size--
                    return instance
                }
            }
            else -> {
                if (size > 0) {
                    val lastPooledIndex = size - 1
                    val instance = items[lastPooledIndex]
                    items[lastPooledIndex] = null
                    size--
                    return instance
                }
            }
        }
        // An empty pool yields null rather than an exception.
        return null
    }

    fun release(instance: Any): Boolean {
        when (mode) {
            0 -> {
                // When full, the instance is not stored and false is returned. For example, with
                // maxPoolSize 2, releasing a and b fills the pool, releasing c returns false, and
                // acquire then returns b.
                if (size < items.size) {
                    items[size] = instance
                    size++
                    return true
                }
            }
            else -> {
                // This mode refuses an instance that is already pooled
                var alreadyInPool = false
                // Linear scan by identity over the filled slots. A duplicate raises
                // IllegalStateException before capacity is checked.
                for (i in 0 until size) {
                    if (items[i] === instance) {
                        alreadyInPool = true
                        break
                    }
                }
                if (alreadyInPool) {
                    throw IllegalStateException("Already in the pool!")
                }
                if (size < items.size) {
                    items[size] = instance
                    size++
                    return true
                }
            }
        }
        return false
    }
}
