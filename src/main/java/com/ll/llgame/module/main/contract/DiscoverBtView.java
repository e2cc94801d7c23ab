package com.ll.llgame.module.main.contract;

/** The BT page of the discover tab (DiscoverBtFragment) as its presenter sees it: attached or not. */
public interface DiscoverBtView {
}
