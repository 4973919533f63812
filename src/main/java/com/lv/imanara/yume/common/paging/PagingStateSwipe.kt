/*
 * Swipe mode: returns to Idle when the scroll code reaches 0 and ignores selections.
 */
package com.lv.imanara.yume.common.paging

class PagingStateSwipe: PagingState {
    override fun stateChanged(pagingMachine: PagingMachine, state: Int) {
        when (state) {
            // 0: scroll state "idle"
            0 -> pagingMachine.end()
            else -> return
        }
    }

    /**
     * Left empty so that a selection during a swipe does not switch to Tap.
     */
    override fun selected(pagingMachine: PagingMachine) {}
}
