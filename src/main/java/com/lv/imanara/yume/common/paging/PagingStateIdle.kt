/*
 * Idle mode: a selection starts Tap mode, and a settling scroll code starts Swipe mode.
 */
package com.lv.imanara.yume.common.paging

class PagingStateIdle: PagingState {
    override fun selected(pagingMachine: PagingMachine) {
        pagingMachine.startTap()
    }

    /**
     * Any other code leaves the machine idle.
     */
    override fun stateChanged(pagingMachine: PagingMachine, state: Int) {
        when (state) {
            // 2: scroll state "settling"
            2 -> pagingMachine.startSwipe()
            else -> return
        }
    }
}
