package app.bookkeeping.daily;

import java.util.ArrayList;
import java.util.Iterator;

import app.bill.Bill;
import app.bill.Category;
import app.bill.DateItem;
import app.ads.TaskQueues;
import app.measurement.z3_2;

/**
 * Applies one updated category to every cached bill with the same id, then runs the callback on
 * the main queue. Action 0 replaces the category object; other values copy only the invisible
 * flag.
 */
public final class CategoryUpdateTask implements Runnable {
  public final int action;
  public final DailyListStore store;
  public final tf.a_2 callback;
  public final Category category;

  public CategoryUpdateTask(DailyListStore categoryStore, UpdateCallback callback0, Category category, int i) {
    this.action = i;
    this.store = categoryStore;
    this.callback = callback0;
    this.category = category;
  }

  @Override
  public final void run() {
    int iOrdinal = this.action;
    Category category = this.category;
    tf.a_2 callback0 = this.callback;
    DailyListStore categoryStore = this.store;
    switch (iOrdinal) {
      case 0: {
        z3_2.D(categoryStore, "this$0");
        z3_2.D(callback0, "$callback");
        z3_2.D(category, "$category");
        // Only DateItem entries are grouped; any other objects in dateItems are skipped.
        ArrayList dateItems = categoryStore.dateItems;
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
            Category billCategory = ((Bill) o).category;
            // Every bill must have a category, or this check throws.
            z3_2.A(billCategory);
            if (z3_2.r(billCategory.getId(), category.getId())) {
              matching.add(o);
            }
          }
          Iterator iterator = matching.iterator();
          while (iterator.hasNext()) {
            ((Bill) iterator.next()).category = category;
          }
        }
        TaskQueues.execute(TaskQueues.createMainQueue(), new androidx.compose.ui.platform.v_2(callback0, 7));
        break;
      }
      default: {
        z3_2.D(categoryStore, "this$0");
        z3_2.D(callback0, "$callback");
        z3_2.D(category, "$category");
        ArrayList dateItems = categoryStore.dateItems;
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
            Category billCategory = ((Bill) o).category;
            z3_2.A(billCategory);
            if (z3_2.r(billCategory.getId(), category.getId())) {
              matching.add(o);
            }
          }
          for (Object o : matching) {
            Category billCategory2 = ((Bill) o).category;
            z3_2.A(billCategory2);
            // Only the invisible flag is copied; the bill keeps its own category object.
            billCategory2.setInvisible(category.getInvisible());
          }
        }
        // The callback runs on the main queue after all bills are changed, so it sees the finished
        // state.
        TaskQueues.execute(TaskQueues.createMainQueue(), new androidx.compose.ui.platform.v_2(callback0, 6));
        break;
      }
    }
  }
}
