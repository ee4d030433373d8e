/*
 * Maps datatransport Priority values to integer codes and back, using two tables filled once in a
 * static block. toValue and fromValue throw for anything outside the tables.
 */
package app.priority;

import android.util.SparseArray;

import java.util.HashMap;

import com.google.android.datatransport.Priority;

public final class PriorityMapping {
  /**
   * Built from priorityToValue, so both tables hold the same pairs.
   */
  public static final SparseArray<Priority> valueToPriority = new SparseArray<>();
  public static final HashMap<Priority, Integer> priorityToValue = new HashMap<>();

  static {
    // Only these three pairs exist: DEFAULT 0, VERY_LOW 1, HIGHEST 2. Any other Priority makes
    // toValue throw IllegalStateException.
    priorityToValue.put(Priority.DEFAULT, 0);
    priorityToValue.put(Priority.VERY_LOW, 1);
    priorityToValue.put(Priority.HIGHEST, 2);
    for (Priority priority : priorityToValue.keySet()) {
      Integer value = priorityToValue.get(priority);
      // HashMap iteration order is not sorted. SparseArray.append falls back to a normal insert
      // when a key is not larger than the existing ones, so the result stays correct.
      valueToPriority.append(value, priority);
    }
  }

  public static int toValue(Priority priority) {
    Integer value = priorityToValue.get(priority);
    if (value == null) {
      throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }
    return value;
  }

  /**
   * For example, fromValue(2) returns HIGHEST, and fromValue(3) throws IllegalArgumentException.
   */
  public static Priority fromValue(int value) {
    Priority priority = valueToPriority.get(value);
    if (priority == null) {
      throw new IllegalArgumentException(
          "Unknown Priority for value " + value);
    }
    return priority;
  }
}
