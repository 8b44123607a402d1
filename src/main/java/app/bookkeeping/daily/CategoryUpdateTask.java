/*
 * Runnable that applies one change of a category to every bill in the store's date groups and then
 * posts a callback to the main queue. Action 0 sets each matching bill's category to the given
 * object; any other action copies only the given category's invisible flag onto each matching
 * bill's own category. A bill matches when its category id equals the given category's id. The
 * loops run on the thread that calls run; only the callback is posted.
 */
package app.bookkeeping.daily;

import java.util.ArrayList;
import java.util.Iterator;

import app.bill.Bill;
import app.bill.Category;
import app.bill.DateItem;
import app.ads.TaskQueues;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryUpdateTask implements Runnable {
  /**
   * 0 replaces the category object on matching bills; any other value copies the invisible flag
   * only.
   */
  public final int action;
  public final CategoryStore store;
  public final Function0 callback;
  public final Category category;

  public CategoryUpdateTask(CategoryStore categoryStore, Function0 callback0, Category category, int i) {
    this.action = i;
    this.store = categoryStore;
    this.callback = callback0;
    this.category = category;
  }

  @Override
  public final void run() {
    int iOrdinal = this.action;
    Category category = this.category;
    Function0 callback0 = this.callback;
    CategoryStore categoryStore = this.store;
    switch (iOrdinal) {
      case 0: {
        Intrinsics.checkNotNullParameter(categoryStore, "this$0");
        Intrinsics.checkNotNullParameter(callback0, "$callback");
        Intrinsics.checkNotNullParameter(category, "$category");
        // Only DateItem entries are grouped; any other objects in groups are skipped.
        ArrayList dateItems = categoryStore.getGroups();
        ArrayList dateList = new ArrayList<>();
        for (Object o : dateItems) {
          if (o instanceof DateItem) {
            dateList.add(o);
          }
        }
        for (Object dateObject : dateList) {
          DateItem dateItem = (DateItem) dateObject;
          ArrayList items = dateItem.items;
          ArrayList bills = new ArrayList<>();
          for (Object o : items) {
            if (o instanceof Bill) {
              bills.add(o);
            }
          }
          ArrayList matching = new ArrayList<>();
          for (Object o : bills) {
            Category billCategory = ((Bill) o).getCategory();
            // Every Bill in a group must have a category: a null one makes checkNotNull throw,
            // which stops the update midway and leaves the callback unrun.
            Intrinsics.checkNotNull(billCategory);
            // Ids are compared with null-safe equals, so boxed ids of equal value match; for
            // example bills with category id 7 match a given category with id 7.
            if (Intrinsics.areEqual(billCategory.getId(), category.getId())) {
              matching.add(o);
            }
          }
          Iterator iterator = matching.iterator();
          while (iterator.hasNext()) {
            ((Bill) iterator.next()).setCategory(category);
          }
        }
        // Posted only after all groups are processed, so the callback sees every bill already
        // updated.
        TaskQueues.execute(TaskQueues.createMainQueue(), () -> callback0.invoke());
        break;
      }
      default: {
        Intrinsics.checkNotNullParameter(categoryStore, "this$0");
        Intrinsics.checkNotNullParameter(callback0, "$callback");
        Intrinsics.checkNotNullParameter(category, "$category");
        ArrayList dateItems = categoryStore.getGroups();
        ArrayList dateList = new ArrayList<>();
        for (Object o : dateItems) {
          if (o instanceof DateItem) {
            dateList.add(o);
          }
        }
        for (Object dateObject : dateList) {
          DateItem dateItem2 = (DateItem) dateObject;
          ArrayList items = dateItem2.items;
          ArrayList bills = new ArrayList<>();
          for (Object o : items) {
            if (o instanceof Bill) {
              bills.add(o);
            }
          }
          ArrayList matching = new ArrayList<>();
          for (Object o : bills) {
            Category billCategory = ((Bill) o).getCategory();
            Intrinsics.checkNotNull(billCategory);
            if (Intrinsics.areEqual(billCategory.getId(), category.getId())) {
              matching.add(o);
            }
          }
          for (Object o : matching) {
            Category billCategory2 = ((Bill) o).getCategory();
            Intrinsics.checkNotNull(billCategory2);
            // The bill keeps its own Category object here; for example hiding category 7 sets
            // invisible to true on the category of each bill whose category id is 7.
            billCategory2.setInvisible(category.getInvisible());
          }
        }
        TaskQueues.execute(TaskQueues.createMainQueue(), () -> callback0.invoke());
        break;
      }
    }
  }
}
