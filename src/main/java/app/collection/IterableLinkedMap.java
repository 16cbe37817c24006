/*
 * Keeps key/value entries in a doubly linked list in insertion order, with lookup by a linear scan
 * from the head. Every iterator that iterator() hands out is registered in a weak map. Before
 * remove() unlinks a node it notifies each registered listener, so an iterator can move its bounds
 * off the removed entry. Equality compares entries pairwise in order, the hash sums the entry
 * hashes, and toString lists entries in brackets. Subclasses can replace find(), which put() and
 * remove() both go through.
 */
package app.collection;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class IterableLinkedMap <K, V> implements Iterable<Map.Entry<K, V>> {
    /**
     * Walks from start to end along next links: next() steps with reverse(), which follows next,
     * while advance() follows prev and is used only to pull end back when the end node is removed.
     */
    public static final class AscendingIterator <K, V> extends LinkedIterator<K, V> {
        public AscendingIterator(IterableLinkedMap.Node<K, V> start, IterableLinkedMap.Node<K, V> end) {
            super(start, end);
        }

        @Override
        public final IterableLinkedMap.Node<K, V> reverse(IterableLinkedMap.Node<K, V> node) {
            return node.next;
        }

        @Override
        public final IterableLinkedMap.Node<K, V> advance(IterableLinkedMap.Node<K, V> node) {
            return node.prev;
        }
    }

    /**
     * Mirror of AscendingIterator: reverse() follows prev, so next() walks toward end along prev
     * links, and a removed end moves forward through next.
     */
    public static final class DescendingIterator <K, V> extends LinkedIterator<K, V> {
        public DescendingIterator(IterableLinkedMap.Node<K, V> start, IterableLinkedMap.Node<K, V> end) {
            super(start, end);
        }

        @Override
        public final IterableLinkedMap.Node<K, V> reverse(IterableLinkedMap.Node<K, V> node) {
            return node.prev;
        }

        @Override
        public final IterableLinkedMap.Node<K, V> advance(IterableLinkedMap.Node<K, V> node) {
            return node.next;
        }
    }

    /**
     * remove() calls this on each registered iterator with the node about to be unlinked, while
     * its prev and next links are still intact.
     */
    public interface EntryRemovalListener <K, V> {
        void onEntryRemoved(IterableLinkedMap.Node<K, V> node);
    }

    /**
     * Cursor that reads head and the next links live rather than fixed bounds, so entries appended
     * later are still reached; atStart means next() has not run yet, or the cursor fell back
     * before the head.
     */
    public final class ForwardIterator implements Iterator, EntryRemovalListener<K, V> {
        public boolean atStart;
        public Node<K, V> current;

        public ForwardIterator() {
            super();
            this.atStart = true;
        }

        @Override
        public final void onEntryRemoved(Node<K, V> node) {
            // If the current node is removed, the cursor steps back to its predecessor so the next
            // call returns the removed node's successor. With A,B,C and current B, removing B sets
            // current to A, and next() yields C. With no predecessor it returns to the start and
            // next() yields the new head.
            if(node == this.current) {
                this.current = this.current.prev;
                this.atStart = this.current == null;
            }
        }

        @Override
        public final boolean hasNext() {
            boolean result = true;
            Node<K, V> following;
            // Before the first next(), an entry remains only if the list has a head; after that,
            // only if current has a successor.
            if(this.atStart) {
                if(IterableLinkedMap.this.head == null) {
                    result = false;
                }

                return result;
            }

            following = this.current == null || this.current.next == null ? null : this.current.next;
            if(following == null) {
                result = false;
            }

            return result;
        }

        @Override
        public final Object next() {
            Node<K, V> node;
            // Once the cursor runs past the tail, current becomes null and every later call
            // returns null.
            if(this.atStart) {
                this.atStart = false;
                node = IterableLinkedMap.this.head;
            }
            else if(this.current != null) {
                node = this.current.next;
            }
            else {
                node = null;
            }

            this.current = node;
            return node;
        }
    }

    /**
     * Entry that is also the list link; key and value are fixed when it is built, and remove()
     * clears prev and next.
     */
    public static final class Node <K, V> implements Map.Entry<K, V> {
        public Node<K, V> next;
        public final K key;
        public Node<K, V> prev;
        public final V value;

        public Node(K key, V value) {
            super();
            this.key = key;
            this.value = value;
        }

        @Override
        public final boolean equals(Object other) {
            boolean result = true;
            if(other == this) {
                return true;
            }

            if(!(other instanceof Node)) {
                return false;
            }

            Node otherNode = ((Node)other);
            // A null key or value in this node makes equals() and hashCode() throw
            // NullPointerException.
            if(!this.key.equals(otherNode.key) || !this.value.equals(otherNode.value)) {
                return false;
            }

            return result;
        }

        @Override
        public final K getKey() {
            return this.key;
        }

        @Override
        public final V getValue() {
            return this.value;
        }

        @Override
        public final int hashCode() {
            // XOR of the key and value hashes, the combination Map.Entry defines, so nodes equal
            // here hash alike.
            return this.key.hashCode() ^ this.value.hashCode();
        }

        @Override
        public final V setValue(V newValue) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public final String toString() {
            return this.key + "=" + this.value;
        }
    }

    /**
     * Returns nodes from start to end inclusive; start becomes null after end is returned, and
     * that is all hasNext() checks. Subclasses fix the direction through reverse() and advance().
     */
    public abstract static class LinkedIterator <K, V> implements Iterator, EntryRemovalListener<K, V> {
        public Node<K, V> end;
        public Node<K, V> start;

        public LinkedIterator(Node<K, V> start, Node<K, V> end) {
            super();
            this.end = end;
            this.start = start;
        }

        public abstract Node<K, V> reverse(Node<K, V> node);

        @Override
        public final boolean hasNext() {
            return this.start != null;
        }

        public abstract Node<K, V> advance(Node<K, V> node);

        @Override
        public void onEntryRemoved(Node<K, V> node) {
            Node<K, V> replacement = null;
            if(this.end == node && node == this.start) {
                this.start = null;
                this.end = null;
            }
            if(this.end == node) {
                this.end = this.advance(this.end);
            }
            // A removed start moves on to the following node, unless it was also end or end is
            // already null, in which case nothing is left.
            if(this.start == node) {
                if(this.start == this.end) {
                }
                else if(this.end == null) {
                }
                else {
                    replacement = this.reverse(this.start);
                }

                this.start = replacement;
            }
        }

        @Override
        public Object next() {
            // Returns the current start and moves start on; after end is returned, or once end is
            // null, start becomes null and iteration stops.
            Node<K, V> following = null;
            Node<K, V> current = this.start;
            if(this.start == this.end) {
            }
            else if(this.end == null) {
            }
            else {
                following = this.reverse(this.start);
            }

            this.start = following;
            return current;
        }
    }

    public Node<K, V> head;
    /**
     * Used as a weak set of live iterators, so an iterator that nothing references can be
     * collected and then stops receiving removal callbacks.
     */
    public WeakHashMap<EntryRemovalListener<K, V>, Boolean> iterators;
    /**
     * Counts nodes: put() raises it only for new keys and remove() lowers it only for keys it
     * finds.
     */
    public int size;
    public Node<K, V> tail;

    public IterableLinkedMap() {
        super();
        this.iterators = new WeakHashMap();
        this.size = 0;
    }

    @Override
    public boolean equals(Object other) {
        boolean result = true;
        if(other == this) {
            return true;
        }

        if(!(other instanceof IterableLinkedMap)) {
            return false;
        }

        IterableLinkedMap otherMap = (IterableLinkedMap)other;
        if(this.size != otherMap.size) {
            return false;
        }

        Iterator iterator = this.iterator();
        Iterator otherIterator = otherMap.iterator();
        while(((LinkedIterator)iterator).hasNext() && ((LinkedIterator)otherIterator).hasNext()) {
            Object entry = ((LinkedIterator)iterator).next();
            Object otherEntry = otherIterator.next();
            if(entry == null && otherEntry != null || entry != null && !entry.equals(otherEntry)) {
                return false;
            }
        }

        if(((LinkedIterator)iterator).hasNext() || ((LinkedIterator)otherIterator).hasNext()) {
            result = false;
        }

        return result;
    }

    public Node<K, V> find(K key) {
        Node<K, V> node;
        // Linear scan using node.key.equals(key); when the loop runs off the tail, node is null,
        // and that null is returned.
        for(node = this.head; node != null; node = node.next) {
            if(node.key.equals(key)) {
                return node;
            }
        }

        return node;
    }

    @Override
    public int hashCode() {
        // Summing the entry hashes ignores order, so maps that are equal under equals() always get
        // the same hash.
        Iterator iterator = this.iterator();
        int hash;
        for(hash = 0; ((LinkedIterator)iterator).hasNext(); ) {
            hash += ((LinkedIterator)iterator).next().hashCode();
        }

        return hash;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // The iterator's bounds are the head and tail at creation, so it does not visit entries
        // appended afterwards. equals(), hashCode() and toString() each register one too.
        AscendingIterator iterator = new AscendingIterator(this.head, this.tail);
        this.iterators.put(iterator, Boolean.valueOf(false));
        return iterator;
    }

    /**
     * Appends a new key at the tail and returns null. An existing key keeps its old value, and
     * that value is returned unchanged.
     */
    public V put(K key, V value) {
        Node<K, V> node = this.find(key);
        if(node != null) {
            return node.value;
        }

        node = new Node(key, value);
        ++this.size;
        if(this.tail == null) {
            this.head = node;
        }
        else {
            this.tail.next = node;
            node.prev = this.tail;
        }

        this.tail = node;
        return null;
    }

    /**
     * Returns the removed value, or null when the key is absent.
     */
    public V remove(K key) {
        Node<K, V> node = this.find(key);
        if(node == null) {
            return null;
        }

        --this.size;
        // Listeners run before unlinking so they can still step through the node's prev and next
        // links.
        if(!this.iterators.isEmpty()) {
            Iterator<EntryRemovalListener<K, V>> listeners = this.iterators.keySet().iterator();
            while(listeners.hasNext()) {
                listeners.next().onEntryRemoved(node);
            }
        }

        Node<K, V> previous = node.prev;
        Node<K, V> following = node.next;
        if(previous != null) {
            previous.next = following;
        }
        else {
            this.head = following;
        }

        if(node.next != null) {
            node.next.prev = previous;
        }
        else {
            this.tail = previous;
        }

        node.next = null;
        node.prev = null;
        return node.value;
    }

    @Override
    public String toString() {
        // Appends each entry's key=value with a separator only when another entry follows, e.g.
        // [a=1, b=2], or [] for an empty map.
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        Iterator iterator = this.iterator();
        while(true) {
            if(!((LinkedIterator)iterator).hasNext()) {
                builder.append("]");
                return builder.toString();
            }

            builder.append(((LinkedIterator)iterator).next().toString());
            if(((LinkedIterator)iterator).hasNext()) {
                builder.append(", ");
            }
        }
    }
}
