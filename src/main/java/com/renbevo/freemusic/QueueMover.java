/*
 * Single-method callback that receives two int positions, from and to.
 */
package com.renbevo.freemusic;

public interface QueueMover {
    void move(int from, int to);
}
