/*
 * Walks a CircularBuffer from a snapshot of its head and tail, failing fast if the buffer's tail
 * moves or a reached slot is null.
 */
package com.zenbevio.secure.async;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

class DequeIterator implements Iterator {

	private int head;

	private int tail;

	final CircularBuffer queue;
	
	/**
	 * Constructs a new iterator.
	 */
	DequeIterator(CircularBuffer queue) {
		this.queue = queue;
		this.head = queue.head;
		this.tail = queue.tail;
	}

	int lastReturned = -1;

	@Override
	public boolean hasNext() {
		return head != tail;
	}

	@Override
	public Object next() {
		if (head == tail) {
			throw new NoSuchElementException();
		}
		Object element = queue.elements[head];
		if (queue.tail != tail || element == null) {
			throw new ConcurrentModificationException();
		}
		lastReturned = head;
		// The mask wrap needs a power-of-two length: with 8, head 7 becomes (7+1)&7 = 0.
		head = (head + 1) & (queue.elements.length - 1);
		return element;
	}

	@Override
	public void remove() {
		if (lastReturned < 0) {
			throw new IllegalStateException();
		}
		// After a successful removeAt, head steps back a slot and tail is re-read so next no
		// longer sees a changed tail.
		if (queue.removeAt(lastReturned)) {
			// move back index
			head = (head - 1) & (queue.elements.length - 1);
			tail = queue.tail;
		}
		lastReturned = -1;
	}
}
