package fence;

import java.util.Comparator;
import java.util.Map;

// Orders map entries by their Double value.
public final class EntryValueComparator<T> implements Comparator<T> {
  /**
   * Both arguments must be Map.Entry values holding Double, otherwise the casts throw.
   */
  @Override
  public final int compare(T a, T b) {
    return kotlin.comparisons.ComparisonsKt.compareValues(
        (Double) ((Map.Entry) a).getValue(), (Double) ((Map.Entry) b).getValue());
  }
}
