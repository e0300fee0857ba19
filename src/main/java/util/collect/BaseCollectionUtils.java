/*
 * Adds nothing to EventDispatcher; CollectionUtils builds on it.
 */
package util.collect;

import shared.EventDispatcher;

public abstract class BaseCollectionUtils extends EventDispatcher {
}
