/*
 * A growable list of primitive ints: the first g slots of array f hold the elements, and the List
 * methods box or unbox Integer at the boundary while d and j append and read raw ints. Mutators
 * call the inherited c() before changing anything, and both single-element insert paths grow f to
 * size*3/2+1 when it is full. J returns an independent copy with a chosen capacity, and h is a
 * shared instance with a zero-length array.
 */
package b.d.f;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class z extends c implements a0.c, RandomAccess, a1 {
    public static final z h;
    /**
     * Slots from g up to f.length hold leftover values that no read method looks at.
     */
    public int[] f;
    public int g;

    static {
        z emptyList = new z(new int[0], 0);
        h = emptyList;
        emptyList.e = false;
    }

    public z() {
        this.f = new int[10];
        this.g = 0;
    }

    @Override
    public void add(int index, Object element) {
        // Unboxing runs first, so a null or non-Integer element throws before the list changes.
        int value = ((Integer) element).intValue();
        c();
        // index may equal size, which appends; the tail copy then has length zero.
        if (index >= 0) {
            int size = this.g;
            if (index <= size) {
                int[] array = this.f;
                if (size < array.length) {
                    System.arraycopy(array, index, array, index + 1, size - index);
                } else {
                    // Grow by half plus one, leaving a gap at the insertion point
                    int[] grown = new int[((size * 3) / 2) + 1];
                    System.arraycopy(array, 0, grown, 0, index);
                    // Example: size 10 and index 4 give 16 slots; elements 0 to 3 stay, 4 to 9
                    // move to 5 to 10, and slot 4 gets the value.
                    System.arraycopy(this.f, index, grown, index + 1, this.g - index);
                    this.f = grown;
                }
                this.f[index] = value;
                this.g++;
                this.modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(o(index));
    }

    @Override
    public boolean add(Object obj) {
        d(((Integer) obj).intValue());
        return true;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof z)) {
            return super.equals(other);
        }
        z otherList = (z) other;
        if (this.g != otherList.g) {
            return false;
        }
        int[] otherArray = otherList.f;
        for (int i = 0; i < this.g; i++) {
            if (this.f[i] != otherArray[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object get(int index) {
        e(index);
        return Integer.valueOf(this.f[index]);
    }

    @Override
    public int hashCode() {
        // Matches List.hashCode for boxed ints, since an Integer's hash is its value; for [2, 3]:
        // 1*31+2 = 33, then 33*31+3 = 1026.
        int result = 1;
        for (int i = 0; i < this.g; i++) {
            result = (result * 31) + this.f[i];
        }
        return result;
    }

    @Override
    public Object remove(int index) {
        c();
        e(index);
        int[] array = this.f;
        int removed = array[index];
        int size = this.g;
        if (index < size - 1) {
            System.arraycopy(array, index + 1, array, index, size - index - 1);
        }
        this.g--;
        this.modCount++;
        return Integer.valueOf(removed);
    }

    @Override
    public boolean remove(Object obj) {
        c();
        for (int i = 0; i < this.g; i++) {
            // The int is boxed, and Integer.equals matches only another Integer of the same value,
            // so a Long never matches; only the first match is removed.
            if (obj.equals(this.f[i])) {
                int[] array = this.f;
                System.arraycopy(array, i + 1, array, i, this.g - i - 1);
                this.g--;
                this.modCount++;
                return true;
            }
        }
        return false;
    }

    @Override
    public Object set(int index, Object element) {
        int value = ((Integer) element).intValue();
        c();
        e(index);
        int[] array = this.f;
        int previous = array[index];
        array[index] = value;
        return Integer.valueOf(previous);
    }

    @Override
    public int size() {
        return this.g;
    }

    /**
     * Keeps the given array itself rather than a copy, so size must not exceed array.length.
     */
    public z(int[] array, int size) {
        this.f = array;
        this.g = size;
    }

    @Override
    public boolean addAll(Collection collection) {
        c();
        a0.a(collection);
        if (!(collection instanceof z)) {
            return super.addAll(collection);
        }
        z otherList = (z) collection;
        int otherSize = otherList.g;
        if (otherSize == 0) {
            return false;
        }
        int size = this.g;
        // Subtracting keeps the check itself from overflowing: size MAX_VALUE-1 plus 5 more throws
        // instead of wrapping negative.
        if (Integer.MAX_VALUE - size < otherSize) {
            throw new OutOfMemoryError();
        }
        int newSize = size + otherSize;
        int[] array = this.f;
        // Grows to exactly newSize, with no spare room.
        if (newSize > array.length) {
            this.f = Arrays.copyOf(array, newSize);
        }
        System.arraycopy(otherList.f, 0, this.f, this.g, otherList.g);
        this.g = newSize;
        this.modCount++;
        return true;
    }

    public void d(int element) {
        c();
        int size = this.g;
        int[] array = this.f;
        if (size == array.length) {
            // A full list of 10 grows to 16; a zero-length array grows to 1.
            int[] grown = new int[((size * 3) / 2) + 1];
            System.arraycopy(array, 0, grown, 0, size);
            this.f = grown;
        }
        int[] target = this.f;
        int position = this.g;
        this.g = position + 1;
        target[position] = element;
    }

    public final void e(int index) {
        // Checks against g, not capacity: valid indices run from 0 to g-1.
        if (index < 0 || index >= this.g) {
            throw new IndexOutOfBoundsException(o(index));
        }
    }

    public int j(int index) {
        e(index);
        return this.f[index];
    }

    public final String o(int index) {
        StringBuilder sb = new StringBuilder(35);
        sb.append("Index:");
        sb.append(index);
        sb.append(", Size:");
        sb.append(this.g);
        return sb.toString();
    }

    @Override
    public a0.c J(int capacity) {
        // A capacity below g would drop live elements; Arrays.copyOf pads the copy with zeros
        // beyond the old array.
        if (capacity >= this.g) {
            return new z(Arrays.copyOf(this.f, capacity), this.g);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        c();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        int[] array = this.f;
        // Example: size 5 with from 1 and to 3 moves elements 3 and 4 into slots 1 and 2 and
        // leaves size 3.
        System.arraycopy(array, toIndex, array, fromIndex, this.g - toIndex);
        this.g -= toIndex - fromIndex;
        this.modCount++;
    }
}
