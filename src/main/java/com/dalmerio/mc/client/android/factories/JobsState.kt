/*
 * The four outcomes of a job sync; Removed carries the deleted routes and orders.
 */
package com.dalmerio.mc.client.android.factories

sealed class JobsState {
    object Updated : JobsState()
    object NewRun : JobsState()
    object NoChange : JobsState()
    data class Removed(val routes: List<String>, val orders: List<String>) : JobsState()
}
