/*
 * Internal exception whose message is always "Non valid status", whatever the arguments.
 */
package com.dalmerio.mc.client.android.exception

import com.dalmerio.mc.client.android.http.model.OrderStatus

internal class NonValidStatusException(reference: String, status: OrderStatus) :
    Exception("Non valid status")
