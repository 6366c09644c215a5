/*
 * Assembles the transaction event manager from seven registry services: a coroutine scope keyed
 * transaction_scope, the store monitor, the transaction data and request builders, the transaction
 * event repository, the byte-string store keyed iap_transaction.pb and the diagnostic event
 * sender.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetTransactionData
import com.unity3d.ads.core.domain.events.GetTransactionRequest
import com.unity3d.services.store.StoreMonitor

import kotlinx.coroutines.CoroutineScope

internal class ServiceProviderInitializeClosure1x62(
    private val registry: ServicesRegistry
) : () -> TransactionEventManager {
    override fun invoke(): TransactionEventManager {
        // Arguments are resolved in the listed order, left to right. If any registration has the
        // wrong type, the cast throws and no manager is built. The named qualifiers set these keys
        // apart from others of the same class, such as the glinfo.pb byte-string store.
        return TransactionEventManager(
            registry.resolveService(ServiceKey("transaction_scope", CoroutineScope::class)) as CoroutineScope,
            registry.resolveService(ServiceKey("", StoreMonitor::class)) as StoreMonitor,
            registry.resolveService(ServiceKey("", GetTransactionData::class)) as GetTransactionData,
            registry.resolveService(ServiceKey("", GetTransactionRequest::class)) as GetTransactionRequest,
            registry.resolveService(ServiceKey("", TransactionEventRepository::class)) as TransactionEventRepository,
            registry.resolveService(ServiceKey("iap_transaction.pb", ByteStringDataSource::class)) as ByteStringDataSource,
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent
        )
    }
}
