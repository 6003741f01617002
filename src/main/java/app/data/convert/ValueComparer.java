/*
 * Compares values structurally with strict type matching. Booleans, DimensionValues, strings,
 * Integers, Longs and Doubles must share left's type. Lists are compared element by element and
 * maps value by value, recursing through deepEquals, while any other type falls back to equals.
 * The checks follow left's runtime type, so the first matching branch decides.
 */
package app.data.convert;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class ValueComparer

{

    /**
     * Compares two values by type and content, descending into lists and maps
     */
    public static final boolean deepEquals(Object left, Object right)
    {
        // The same reference, including both null, is equal without further checks.
        if (left == right)
        {
            return true;
        }
        else
        {
            if (left != null && right != null)
            {
                if (left instanceof Boolean)
                {
                    return right instanceof Boolean && kotlin.jvm.internal.Intrinsics.areEqual(left, right);
                }
                else if (left instanceof DimensionValue)
                {
                    return (right instanceof DimensionValue) && kotlin.jvm.internal.Intrinsics.areEqual(left, right);
                }
                else if (left instanceof String)
                {
                    return (right instanceof String) && kotlin.jvm.internal.Intrinsics.areEqual(left, right);
                }
                else if (left instanceof Integer)
                {
                    // Types are not widened: Integer 1 against Long 1 is false.
                    return (right instanceof Integer) && kotlin.jvm.internal.Intrinsics.areEqual(left, right);
                }
                else if (left instanceof Long)
                {
                    return (right instanceof Long) && kotlin.jvm.internal.Intrinsics.areEqual(left, right);
                }
                else if (left instanceof Double)
                {
                    // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0,
                    // unlike ==.
                    return (right instanceof Double) && Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue()) == 0;
                }
                else if (left instanceof List)
                {
                    // Sizes are checked first, so the pairwise walk below never drops elements;
                    // two empty lists are equal.
                    if (!(right instanceof List) || ((List) left).size() != ((List) right).size())
                    {
                        return false;
                    }
                    Iterable leftItems = (Iterable) left;
                    Iterable rightItems = (Iterable) right;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(leftItems, "$this$zip");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rightItems, "other");
                    Iterator leftIterator = leftItems.iterator();
                    Iterator rightIterator = rightItems.iterator();
                    // Pairs elements by position, sized to the shorter list;
                    // collectionSizeOrDefault returns each list's size.
                    List pairs = new ArrayList(Math.min(kotlin.collections.CollectionsKt.collectionSizeOrDefault(leftItems, 10), kotlin.collections.CollectionsKt.collectionSizeOrDefault(rightItems, 10)));
                    while (leftIterator.hasNext() && rightIterator.hasNext())
                    {
                        pairs.add(new Pair(leftIterator.next(), rightIterator.next()));
                    }
                    boolean allEqual = true;
                    if (!pairs.isEmpty())
                    {
                        Iterator pairIterator = pairs.iterator();
                        while (pairIterator.hasNext())
                        {
                            Pair pair = (Pair) pairIterator.next();
                            // Stops at the first unequal pair: [1, 2L] against [1, 2] fails on the
                            // second pair, Long against Integer.
                            if (!deepEquals(pair.component1(), pair.component2()))
                            {
                                allEqual = false;
                                break;
                            }
                        }
                    }
                    if (!allEqual)
                    {
                        return false;
                    }
                }
                else
                {
                    // Anything that is neither a list nor a map, such as a Float or a custom
                    // object, is compared with its own equals.
                    if (!(left instanceof Map))
                    {
                        return kotlin.jvm.internal.Intrinsics.areEqual(left, right);
                    }

                    if (!(right instanceof Map) || ((Map) left).size() != ((Map) right).size())
                    {
                        return false;
                    }
                    Map leftMap = (Map) left;
                    if (!leftMap.isEmpty())
                    {
                        Iterator entryIterator = leftMap.entrySet().iterator();
                        while (entryIterator.hasNext())
                        {
                            Map.Entry entry = (Map.Entry) entryIterator.next();
                            Object key = entry.getKey();
                            // Each left value is matched with right.get of the same key, using
                            // right's own key lookup, and compared deeply. The order of entries
                            // does not matter.
                            if (!deepEquals(entry.getValue(), ((Map) right).get(key)))
                            {
                                return false;
                            }
                        }
                    }
                }
                // Reached only by lists and maps that passed every element check.
                return true;
            }
            else
            {
                // Reached when exactly one side is null.
                return false;
            }
        }
    }

}
