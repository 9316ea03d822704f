/*
 * Wraps an HttpException as its cause; the message becomes the cause's toString().
 */
package com.dalmerio.mc.client.android.exception

import retrofit2.HttpException

internal class UnrecoverableHttpException(error: HttpException) : Exception(error)
