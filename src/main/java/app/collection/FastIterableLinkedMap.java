/*
 * Adds a HashMap from each key to its list node on top of IterableLinkedMap, so find() becomes a
 * hash lookup instead of a scan from the head. The inherited doubly linked list still gives
 * insertion order for iteration. put() and remove() keep the index and the list in step.
 */
package app.collection;

import java.util.HashMap;

public final class FastIterableLinkedMap <K, V> extends IterableLinkedMap<K, V> {
    public HashMap<K, IterableLinkedMap.Node<K, V>> hashIndex = new HashMap();
    @Override
    public final IterableLinkedMap.Node<K, V> find(K key) {
        return this.hashIndex.get(key);
    }

    @Override
    public final V remove(K key) {
        // super.remove() locates the node through this class's find(), so the index entry can be
        // dropped only after it returns.
        V removed = super.remove(key);
        this.hashIndex.remove(key);
        return removed;
    }

    @Override
    public final V put(K key, V value) {
        IterableLinkedMap.Node<K, V> existing = this.find(key);
        if(existing != null) {
            return existing.value;
        }

        HashMap<K, IterableLinkedMap.Node<K, V>> index = this.hashIndex;
        IterableLinkedMap.Node<K, V> node = new IterableLinkedMap.Node<>(key, value);
        ++this.size;
        if(this.tail == null) {
            this.head = node;
        }
        else {
            this.tail.next = node;
            node.prev = this.tail;
        }

        this.tail = node;
        index.put(key, node);
        return null;
    }
}
