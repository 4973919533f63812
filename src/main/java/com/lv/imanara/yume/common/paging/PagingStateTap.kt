/*
 * Tap mode: returns to Idle when the scroll code reaches 0 and ignores further selections.
 */
package com.lv.imanara.yume.common.paging

class PagingStateTap: PagingState {
    override fun stateChanged(pagingMachine: PagingMachine, state: Int) {
        when (state) {
            // 0: scroll state "idle"
            0 -> pagingMachine.end()
            else -> return
        }
    }

    /**
     * Left empty so that repeated selections keep Tap mode.
     */
    override fun selected(pagingMachine: PagingMachine) {}
}
