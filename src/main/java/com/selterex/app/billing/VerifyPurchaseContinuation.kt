/*
 * Serves as the continuation passed to client.verifyPurchase. On resume, invokeSuspend keeps the
 * result in the result field, sets the top bit of label and calls verifyPurchase again with null
 * and this object. The other fields are storage that lasts across suspensions and is not read
 * here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selterex.app.billing

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class VerifyPurchaseContinuation(
    private val client: SelteRexBillingClient,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    internal var L0: Any? = null
    internal var L1: Any? = null
    internal var L2: Any? = null
    internal var L3: Any? = null
    internal var result: Any? = null
    internal var I0 = 0
    internal var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The OR keeps the low bits of label, so label 2 becomes Int.MIN_VALUE + 2.
        this.label = this.label or Int.MIN_VALUE
        return client.verifyPurchase(
            null,
            this
        )
    }
}
