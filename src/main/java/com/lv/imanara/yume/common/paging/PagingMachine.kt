/*
 * Tracks whether a page change comes from a tap or a swipe. Shared state objects each decide the
 * next mode. Callers pass in selection events and integer scroll codes, and state reports the
 * current mode.
 */
package com.lv.imanara.yume.common.paging

class PagingMachine {

    var pagingState: PagingState =
        idle

    /**
     * Compares against the shared companion instances by identity, so any other PagingState reads
     * as Idle.
     */
    val state: State
        get() {
            return when (pagingState) {
                swipe -> {
                    State.Swipe
                }
                tap -> {
                    State.Tap
                }
                else -> {
                    State.Idle
                }
            }
        }

    fun selected() {
        pagingState.selected(this)
    }

    fun stateChanged(state: Int) {
        pagingState.stateChanged(this, state)
    }

    fun startTap() {
        pagingState =
            tap
    }

    fun startSwipe() {
        pagingState =
            swipe
    }

    fun end() {
        pagingState =
            idle
    }

    enum class State {
        Idle,
        Swipe,
        Tap
    }

    companion object {

        /**
         * These instances are shared by every machine; the state classes hold no fields.
         */
        private val idle =
            PagingStateIdle()
        private val swipe =
            PagingStateSwipe()
        private val tap =
            PagingStateTap()
    }
}
