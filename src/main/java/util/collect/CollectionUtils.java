/*
 * Copies an ItemCollection into a List, choosing the list type from how many elements its iterator
 * yields.
 */
package util.collect;

import collections.EmptyList;

import coroutine.job.AppContextHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class CollectionUtils extends BaseCollectionUtils {
  public static final List toList(ItemCollection items) {
    Iterator itr = items.iterator();
    // Zero elements give the shared EmptyList and one gives AppContextHolder.singletonList.
    if (!itr.hasNext()) {
      return (List) EmptyList.INSTANCE;
    } else {
      Object element = itr.next();
      if (!itr.hasNext()) {
        return AppContextHolder.singletonList(element);
      } else {
        ArrayList list = new ArrayList();
        list.add(element);

        // For a, b, c, a is already added. b is added in the loop, and c exits it with hasNext
        // false, so the next line adds it.
        for (element = itr.next(); itr.hasNext(); element = itr.next()) {
          list.add(element);
        }

        list.add(element);
        return list;
      }
    }
  }
}
