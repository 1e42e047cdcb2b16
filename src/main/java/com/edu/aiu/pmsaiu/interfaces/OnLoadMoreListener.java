/*
 * Single no-argument callback; implementers decide what onLoadMore loads.
 */
package com.edu.aiu.pmsaiu.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
