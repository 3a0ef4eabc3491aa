package com.zenbevio.secure.async;

import java.util.Iterator;

/**
 * A first-in first-out ring buffer. Its length stays a power of two, so indexes wrap with a mask.
 */
class CircularBuffer {

    Object[] elements = new Object[16];

    int head;

    int tail;

    void offer(Object e) {
        elements[tail] = e;
        tail = (tail + 1) & (elements.length - 1);
        if (tail == head) {
            doubleCapacity();
        }
    }

    Object poll() {
        Object e = elements[head];
        if (e != null) {
            elements[head] = null;
            head = (head + 1) & (elements.length - 1);
        }
        return e;
    }

    Iterator iterator() {
        return new DequeIterator(this);
    }

    private void doubleCapacity() {
        int n = elements.length;
        int r = n - head;
        Object[] a = new Object[n << 1];
        System.arraycopy(elements, head, a, 0, r);
        System.arraycopy(elements, 0, a, r, head);
        elements = a;
        head = 0;
        tail = n;
    }

    /**
     * Removes slot i by moving the shorter side over it. Returns true when the elements after i
     * moved back one slot (tail went back), false when those before it moved forward.
     */
    boolean removeAt(int i) {
        int mask = elements.length - 1;
        int front = (i - head) & mask;
        int back = (tail - i) & mask;
        if (front < back) {
            if (head <= i) {
                System.arraycopy(elements, head, elements, head + 1, front);
            } else {
                System.arraycopy(elements, 0, elements, 1, i);
                elements[0] = elements[mask];
                System.arraycopy(elements, head, elements, head + 1, mask - head);
            }
            elements[head] = null;
            head = (head + 1) & mask;
            return false;
        } else {
            if (i < tail) {
                System.arraycopy(elements, i + 1, elements, i, back);
                tail = tail - 1;
            } else {
                System.arraycopy(elements, i + 1, elements, i, mask - i);
                elements[mask] = elements[0];
                System.arraycopy(elements, 1, elements, 0, tail);
                tail = (tail - 1) & mask;
            }
            elements[tail] = null;
            return true;
        }
    }
}
