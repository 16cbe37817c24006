/*
 * Runs one set of map tests against each of two map implementations. Every map comes from a
 * supplier, so each test gets a fresh instance. The tests cover put on a key that is already
 * present, iteration order when an entry is removed mid-iteration, and how equals, hashCode and
 * toString treat entry order.
 */
package app.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

/** Runs every test on both IterableLinkedMap and FastIterableLinkedMap. */
@RunWith(Parameterized.class)
public class IterableLinkedMapTest {
    /**
     * Each row is a display name and a supplier; the name fills {0}, so a failing run shows which
     * implementation it used.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> maps() {
        Supplier<IterableLinkedMap<String, Integer>> plain = IterableLinkedMap::new;
        Supplier<IterableLinkedMap<String, Integer>> fast = FastIterableLinkedMap::new;
        return Arrays.asList(new Object[]{"IterableLinkedMap", plain}, new Object[]{"FastIterableLinkedMap", fast});
    }

    private final Supplier<IterableLinkedMap<String, Integer>> factory;

    public IterableLinkedMapTest(String name, Supplier<IterableLinkedMap<String, Integer>> factory) {
        this.factory = factory;
    }

    /**
     * Reads the arguments as alternating key and value pairs, so map("a", 1, "b", 2) puts a, then
     * b. An odd count makes keysAndValues[i + 1] run past the array end, and a value that is not
     * an Integer fails the cast.
     */
    private IterableLinkedMap<String, Integer> map(Object... keysAndValues) {
        IterableLinkedMap<String, Integer> map = factory.get();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], (Integer) keysAndValues[i + 1]);
        }
        return map;
    }

    @Test
    public void secondPutKeepsFirstValue() {
        IterableLinkedMap<String, Integer> map = map("a", 1);
        // put on a present key returns the stored value and leaves it in place, so the entry still
        // reads 1 and size stays 1.
        assertEquals(Integer.valueOf(1), map.put("a", 2));
        assertEquals(Integer.valueOf(1), map.find("a").getValue());
        assertEquals(1, map.size);
    }

    @Test
    public void iteratesInInsertionOrderSteppingOverRemovedEntry() {
        IterableLinkedMap<String, Integer> map = map("c", 3, "a", 1, "b", 2);
        List<String> keys = new ArrayList<>();
        Iterator<Map.Entry<String, Integer>> it = map.iterator();
        keys.add(it.next().getKey());
        // The iterator has already returned c, and a is the entry it would yield next; removing it
        // now means the iterator must step over it to b.
        assertEquals(Integer.valueOf(1), map.remove("a"));
        while (it.hasNext()) {
            keys.add(it.next().getKey());
        }
        assertEquals(Arrays.asList("c", "b"), keys);
        assertNull(map.find("a"));
    }

    @Test
    public void equalsHashCodeAndToString() {
        IterableLinkedMap<String, Integer> ab = map("a", 1, "b", 2);
        IterableLinkedMap<String, Integer> ba = map("b", 2, "a", 1);
        assertEquals(map("a", 1, "b", 2), ab);
        assertNotEquals(ba, ab);
        // equals depends on order but hashCode does not: each entry adds key.hashCode() ^ value,
        // and the sum is the same in any order.
        assertEquals(ba.hashCode(), ab.hashCode());
        assertEquals(("a".hashCode() ^ 1) + ("b".hashCode() ^ 2), ab.hashCode());
        assertEquals("[a=1, b=2]", ab.toString());
        assertEquals("[]", map().toString());
    }
}
