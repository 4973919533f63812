/*
 * Handler for one paging mode; each implementation moves the machine to its next mode.
 */
package com.lv.imanara.yume.common.paging

interface PagingState {
    fun selected(pagingMachine: PagingMachine)

    fun stateChanged(pagingMachine: PagingMachine, state: Int)
}
