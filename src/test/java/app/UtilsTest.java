/*
 * Robolectric tests for three utilities: the class z, checked only through List calls and
 * comparisons with List.of values; ThrowableRecreator, which the tests build from a shape number
 * and a constructor and then invoke with a cause; and the key lookups of CategoryButtons. Each
 * test states expected results for given inputs, including rejected indexes and the cases where a
 * rebuilt exception comes back as null.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.ui.util.AppContextHolder;
import app.ui.util.CategoryButtons;

import b.d.f.z;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ThrowableRecreator;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void intListGrowsInsertsAndRemoves() {
        z list = new z();
        for (int i = 0; i < 11; i++) { // one past the initial capacity of 10
            list.add(i);
        }
        assertEquals(10, list.j(10));
        // Trace: inserting -1 at 0 gives -1,0..10 (12 values), inserting 99 at index 12 appends
        // it, and inserting 50 at index 5 places it after 3 and shifts 4..10 right, which is the
        // list checked below.
        list.add(0, -1);
        list.add(list.size(), 99); // an index equal to the size appends
        list.add(5, 50);
        assertEquals(List.of(-1, 0, 1, 2, 3, 50, 4, 5, 6, 7, 8, 9, 10, 99), list);
        // Removing at index 5 returns the 50 just inserted, and removing at size - 1 returns the
        // appended 99.
        assertEquals(50, list.remove(5));
        assertEquals(99, list.remove(list.size() - 1));
        // Integer.valueOf selects remove(Object) instead of remove(int index); -1 is present, so
        // the call returns true, and 42 is not, so it returns false.
        assertTrue(list.remove(Integer.valueOf(-1)));
        assertFalse(list.remove(Integer.valueOf(42)));
        assertEquals(List.of(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10), list);
        z full = new z(new int[] {1, 2}, 2); // no spare slot: inserting in the middle grows the array
        full.add(1, 7);
        assertEquals(List.of(1, 7, 2), full);
        z empty = new z(new int[0], 0);
        empty.add(5);
        assertEquals(List.of(5), empty);
    }

    @Test
    public void intListEqualsOtherListsByContentAndRejectsBadIndexes() {
        // The two trailing zeros lie past the size of 3, so equality must compare only the first
        // three values.
        z a = new z(new int[] {1, 2, 3, 0, 0}, 3);
        z b = new z(new int[] {1, 2, 3}, 3);
        assertEquals(a, b);
        assertEquals(a, List.of(1, 2, 3));
        // Being equal to List.of(1, 2, 3) means the hash must follow the List contract too, or
        // hash-based collections would disagree with equals.
        assertEquals(List.of(1, 2, 3).hashCode(), a.hashCode());
        assertNotEquals(a, new z(new int[] {1, 2, 4}, 3));
        assertNotEquals(a, new z(new int[] {1, 2}, 2));
        // Index 3 equals the size: get and remove reject it, while add accepts the size itself, as
        // above, and so first fails at 4.
        assertThrows(IndexOutOfBoundsException.class, () -> a.get(3));
        assertThrows(IndexOutOfBoundsException.class, () -> a.get(-1));
        assertThrows(IndexOutOfBoundsException.class, () -> a.remove(3));
        assertThrows(IndexOutOfBoundsException.class, () -> a.add(4, 9));
        assertThrows(IndexOutOfBoundsException.class, () -> a.add(-1, 9));
    }

    @Test
    public void sharedEmptyIntListIsFrozenAndCopiesWithCapacity() {
        assertThrows(UnsupportedOperationException.class, () -> z.h.add(1));
        assertThrows(UnsupportedOperationException.class, () -> z.h.add(0, 1));
        assertThrows(UnsupportedOperationException.class, () -> z.h.addAll(List.of(1)));
        assertThrows(UnsupportedOperationException.class, () -> z.h.remove(Integer.valueOf(1)));
        List<Integer> fromEmpty = (List<Integer>) z.h.J(4);
        fromEmpty.add(8); // the copy is not frozen
        assertEquals(List.of(8), fromEmpty);

        z original = new z(new int[] {4, 5}, 2);
        z copy = (z) original.J(6);
        assertEquals(6, copy.f.length);
        copy.set(0, 9);
        copy.add(6);
        assertEquals(List.of(9, 5, 6), copy);
        // The original still holds 4,5 after the copy is changed and grown, so the two must not
        // share storage.
        assertEquals(List.of(4, 5), original);
        assertThrows(IllegalArgumentException.class, () -> original.J(1));
    }

    @Test
    public void throwableRecreatorUsesEachConstructorShapeAndKeepsTheCause() throws Exception {
        Exception cause = new IllegalStateException("boom");
        // The first argument pairs a shape with a constructor: 0 for (String, Throwable), 1 for
        // (Throwable), 2 for (String) and 3 for none.
        Throwable withBoth = new ThrowableRecreator(0, RuntimeException.class.getConstructor(String.class, Throwable.class)).invoke(cause);
        Throwable withCause = new ThrowableRecreator(1, RuntimeException.class.getConstructor(Throwable.class)).invoke(cause);
        Throwable withMessage = new ThrowableRecreator(2, RuntimeException.class.getConstructor(String.class)).invoke(cause);
        Throwable bare = new ThrowableRecreator(3, RuntimeException.class.getConstructor()).invoke(cause);
        for (Throwable t : new Throwable[] {withBoth, withCause, withMessage, bare}) {
            assertEquals(RuntimeException.class, t.getClass());
            assertSame(cause, t.getCause());
        }
        assertEquals("boom", withBoth.getMessage());
        // RuntimeException(Throwable) takes the cause's toString as its message, so here it reads
        // java.lang.IllegalStateException: boom.
        assertEquals(cause.toString(), withCause.getMessage());
        assertEquals("boom", withMessage.getMessage());
        assertNull(bare.getMessage());
        // Wrong arguments for the constructor, and a constructor that already set a cause.
        assertNull(new ThrowableRecreator(2, RuntimeException.class.getConstructor(String.class, Throwable.class)).invoke(cause));
        // initCause throws IllegalStateException once a cause is set, and the expected result is
        // again null.
        assertNull(new ThrowableRecreator(3, PresetCause.class.getConstructor()).invoke(cause));
    }

    @Test
    public void categoryButtonsNameKnownKeysAndPassUnknownKeysThrough() {
        assertEquals("LocalNewsButton", CategoryButtons.getButtonName("local"));
        assertEquals("SettingsButton", CategoryButtons.getButtonName("settings"));
        // An unknown key comes back unchanged from both lookups instead of failing.
        assertEquals("no-such-key", CategoryButtons.getButtonName("no-such-key"));
        assertEquals("Local", CategoryButtons.getCategoryTitle(AppContextHolder.appContext, "local"));
        assertEquals("no-such-key", CategoryButtons.getCategoryTitle(AppContextHolder.appContext, "no-such-key"));
    }

    /** An exception whose constructor sets its own cause, so initCause must fail. */
    public static class PresetCause extends RuntimeException {
        public PresetCause() {
            super(new Error("preset"));
        }
    }
}
