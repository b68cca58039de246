/*
 * Lets an adapter supply a swipe layout resource id for each position.
 */
package com.solnevik.exchangerate.myinterface;

/**
 * Adapter interface
 */
public interface SwipeAdapterInterface {
    public int getSwipeLayoutResourceId(int position);
}
